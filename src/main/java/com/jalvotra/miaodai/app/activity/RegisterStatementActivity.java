/*
 * Web screen that loads the registration statement page from the app's base URL and titles its
 * action bar.
 */
package com.jalvotra.miaodai.app.activity;

import android.os.Bundle;

import com.jalvotra.miaodai.R;

import unnamed.AppContext;

public class RegisterStatementActivity
        extends BaseWebActivity
{

    /**
     * Computed once when the instance is created from AppContext.getBaseUrl(); getStartUrl returns
     * this same string every time.
     */
    private String url = AppContext.getBaseUrl() + "/kuaidai/setting/statement/register";

    @Override
    public String getStartUrl() {
        return url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean usesActionBar() {
        return false;
    }

    /**
     * The title is set after the base setup runs, so it is applied on top of whatever the base
     * configures.
     */
    @Override
    protected void initActionBar()
    {
        super.initActionBar();
        getActionBarHelper().setTitle(
                getString(R.string.title_activity_register_statement),
                R.color.globalTxtWhite);
    }
}
