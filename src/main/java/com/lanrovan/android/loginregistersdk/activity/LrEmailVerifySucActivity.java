/*
 * Confirmation screen telling the user that a reset email was sent to the address in
 * "extra-key-email". Tapping "got it" returns RESULT_OK to whoever started it. Other taps go to
 * the base handler.
 */
package com.lanrovan.android.loginregistersdk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import unnamed.LayoutResIds;
import unnamed.PageName;
import unnamed.StringResources;
import unnamed.ViewResIds;

@PageName(value = "LrEmailVerifySucActivity")
public class LrEmailVerifySucActivity extends LrBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResIds.lr_act_email_verify_suc);
        showEmailSent();
    }


    private void showEmailSent() {
        String email = getIntent().getStringExtra("extra-key-email");
        // A missing extra becomes an empty string, so the formatted message never shows "null".
        if (email == null) {
            email = "";
        }
        TextView tvEmailSent = (TextView) findViewById(ViewResIds.tvEmailSent);
        tvEmailSent.setText(getString(StringResources.lr_email_sent, email));
        View tvGotIt = findViewById(ViewResIds.tvGotIt);
        tvGotIt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (ViewResIds.tvGotIt == id) {
            // RESULT_OK tells the caller the flow is done; LrFindPwdByEmailActivity then passes
            // the result up and finishes.
            setResult(RESULT_OK);
            finish();
        } else {
            super.onClick(v);
        }
    }

}
