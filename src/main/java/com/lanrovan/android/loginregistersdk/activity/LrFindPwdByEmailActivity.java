/*
 * Password reset by email. The confirm button starts disabled and the clear icon starts hidden; an
 * EmailTextWatcher2 watches the input field. On confirm, an invalid address only shows a toast. A
 * valid one calls LoginApi.sendMailResetCode with listeners that receive this activity, and locks
 * the input until the outcome is known. The static accessors and lockInput exist for those helper
 * classes. A result for request 100 that is RESULT_OK is passed up and finishes this screen; any
 * other result unlocks the input.
 */
package com.lanrovan.android.loginregistersdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.AppContext2;
import unnamed.EmailTextWatcher2;
import unnamed.FindPwdEmailErrorListener;
import unnamed.FindPwdEmailResponseListener;
import unnamed.LayoutResIds;
import unnamed.LoginApi;
import unnamed.PageName;
import unnamed.StringResources;
import unnamed.Validator;
import unnamed.ViewResIds;

@PageName(value = "LrFindPwdByEmailActivity")
public class LrFindPwdByEmailActivity extends LrBaseActivity {

    private EditText emailInput;
    private TextView confirmButton;
    private ImageView clearButton;

    public static ImageView getClearButton(LrFindPwdByEmailActivity activity) {
        return activity.clearButton;
    }

    public static void lockInput(LrFindPwdByEmailActivity activity, boolean locked) {
        // The flag means "lock"; true disables the field and the button.
        activity.applyInputEnabled(locked);
    }

    public static EditText getEmailInput(LrFindPwdByEmailActivity activity) {
        return activity.emailInput;
    }

    public static TextView getConfirmButton(LrFindPwdByEmailActivity activity) {
        return activity.confirmButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResIds.lr_act_find_pwd_by_email);
        initEmailViews();

    }

    private void initEmailViews() {
        confirmButton = (TextView) findViewById(ViewResIds.tvConfirmBtn);
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(this);
        clearButton = (ImageView)findViewById(ViewResIds.ivClear);
        clearButton.setVisibility(View.INVISIBLE);
        clearButton.setOnClickListener(this);
        emailInput = (EditText) findViewById(ViewResIds.etEmail);
        emailInput.addTextChangedListener(new EmailTextWatcher2(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (ViewResIds.tvConfirmBtn == id) {
            submitEmail();
        } else if(ViewResIds.ivClear == id){
            // Hides the icon itself and empties the field; further visibility changes are left to
            // whatever watches the text.
            v.setVisibility(View.INVISIBLE);
            emailInput.getText().clear();
        } else {
            super.onClick(v);
        }
    }

    // true 时锁定输入
    private void applyInputEnabled(boolean enabled) {
        // Lock and unlock set the field and the button together. Unlocking does not bring back the
        // clear icon hidden by a lock.
        emailInput.setEnabled(!enabled);
        confirmButton.setEnabled(!enabled);
        if (enabled) {
            clearButton.setVisibility(View.INVISIBLE);
        }
    }

    private void submitEmail() {
        String email = emailInput.getText().toString();
        if (!Validator.isValidEmail(email)) {
            AppContext2.showToast(StringResources.lr_invalid_email);
            return;
        }
        LoginApi.sendMailResetCode(email, new FindPwdEmailResponseListener(this, email), new FindPwdEmailErrorListener(this));
        // Locks right after the request is queued, so the user cannot submit twice while it is
        // pending.
        applyInputEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (100 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                // The result data is forwarded unchanged. RESULT_OK then also finishes
                // LrChooseFindPwdWayActivity, which started this screen with request 101.
                setResult(RESULT_OK, data);
                finish();
            } else {
                applyInputEnabled(false);
            }
        }
    }

}
