/*
 * Lets the user choose between resetting the password by phone or by email. Each choice starts its
 * own screen for a result, with request code 100 for phone and 101 for email. When either returns
 * RESULT_OK, this screen also finishes, so a completed reset closes the whole chain back to the
 * caller.
 */
package com.lanrovan.android.loginregistersdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import unnamed.LayoutResIds;
import unnamed.PageName;
import unnamed.ViewResIds;

@PageName(value = "LrChooseFindPwdWayActivity")
public class LrChooseFindPwdWayActivity extends LrBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResIds.lr_act_choose_find_pwd_way);
        setupFindWays();
    }


    private void setupFindWays() {
        View phoneLayout = findViewById(ViewResIds.findByPhoneLayout);
        phoneLayout.setOnClickListener(this);
        View emailLayout = findViewById(ViewResIds.findByEmailLayout);
        emailLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (ViewResIds.findByPhoneLayout == id) {
            Intent intent = new Intent(this, LrFindPwdByPhoneActivity.class);
            startActivityForResult(intent, 100);
        } else if (ViewResIds.findByEmailLayout == id) {
            Intent intent = new Intent(this, LrFindPwdByEmailActivity.class);
            startActivityForResult(intent, 101);
        }
        // The base handler runs for every click too. For these two layouts it matches neither the
        // back nor the menu id, so only the title-row taps do anything there.
        super.onClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && (100 == requestCode || 101 == requestCode)) {
            finish();
        }
    }
}
