/*
 * Web screen for customer service chat: it opens a fixed chat page and adds a title and back
 * handling to the action bar.
 */
package com.jalvotra.miaodai.app.activity;

import com.jalvotra.miaodai.R;

public class ServiceActivity
        extends BaseWebActivity
{

    @Override
    public String getStartUrl() {
        // Fixed address, not built from the configured base URL, so the server settings screen
        // does not change it.
        return "http://care3.live800.com/live800/chatClient/chatbox.jsp?companyID=COMPANY_ID&configID=CONFIG_ID&enterurl=kuaidaiapp";
    }

    @Override
    public boolean usesActionBar() {
        return false;
    }

    @Override
    protected void initActionBar()
    {
        super.initActionBar();
        getActionBarHelper().setTitle(R.string.title_activity_service, R.color.white);
    }


    /**
     * The back item closes the screen, and the id still goes to the base handler afterwards.
     */
    @Override
    public boolean onMenuItemClick(int menuItemId) {
        switch (menuItemId) {
        case R.id.backMenu:
            onBackPressed();
            break;
        }

        return super.onMenuItemClick(menuItemId);
    }
}
