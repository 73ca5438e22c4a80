/*
 * Checks the SMS code sent to a phone number in the register or find-password flow. onCreate shows
 * the formatted number, disables the verify and retry buttons and starts a countdown. Clicking
 * retry restarts the countdown and asks LoginApi for a new code. Clicking verify checks the code's
 * format, submits it and locks the form until a listener or onActivityResult unlocks it. The
 * listener classes reach the views and the verifying state through the static accessors.
 */
package com.lanrovan.android.loginregistersdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import unnamed.AnimResIds;
import unnamed.AppContext2;
import unnamed.LayoutResIds;
import unnamed.LoginApi;
import unnamed.PageName;
import unnamed.PhoneInputTextWatcher;
import unnamed.StringResources;
import unnamed.ViewResIds;
import unnamed.Validator;
import unnamed.VerifyCodeCountDownTimer;
import unnamed.VerifyPhoneErrorListener;
import unnamed.VerifyPhoneErrorListener2;
import unnamed.VerifyPhoneResponseListener;
import unnamed.VerifyPhoneSetPwdListener;

@PageName("LrVerifyPhoneActivity")
public class LrVerifyPhoneActivity extends LrBaseActivity {

    private TextView retryButton = null;
    private TextView verifyButton;
    private TextView codeInput;
    private TextView phoneText;
    /**
     * Counts 120000 ms in 1000 ms ticks, which is 120 ticks. It is created in onCreate and
     * cancelled and cleared in onDestroy.
     */
    private VerifyCodeCountDownTimer retryTimer;

    // accessors used by the listener classes
    public static TextView getCodeInput(LrVerifyPhoneActivity activity) {
        return activity.codeInput;
    }

    public static void setVerifyingState(LrVerifyPhoneActivity activity, boolean verifying) {
        activity.setVerifying(verifying);
    }

    public static TextView getVerifyButton(LrVerifyPhoneActivity activity) {
        return activity.verifyButton;
    }

    public static TextView getRetryButton(LrVerifyPhoneActivity activity) {
        return activity.retryButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResIds.lr_act_verify_phone);

        verifyButton = (TextView) findViewById(ViewResIds.tvVerifyBtn);
        verifyButton.setOnClickListener(this);
        verifyButton.setEnabled(false);

        codeInput = (TextView) findViewById(ViewResIds.etVerifyCode);
        codeInput.addTextChangedListener(new PhoneInputTextWatcher(this, null));

        phoneText = (TextView) findViewById(ViewResIds.tvPhoneNum);
        // The number arrives as an intent extra and is displayed formatted. Both requests below
        // strip spaces back out of the displayed text.
        String phone = getIntent().getStringExtra("extra-key-phoneNum");
        phone = Validator.formatPhone(phone);
        phoneText.setText(phone);

        retryButton = (TextView) findViewById(ViewResIds.tvRetryBtn);
        retryButton.setOnClickListener(this);
        retryTimer = new VerifyCodeCountDownTimer(this, 120000, 1000);
        retryTimer.start();

        // Retry starts disabled while the first countdown runs.
        retryButton.setEnabled(false);
    }

    private void setVerifying(boolean verifying) {
        verifyButton.setEnabled(!verifying);
        verifyButton.setText(verifying ? StringResources.lr_validating : StringResources.lr_verify);
        codeInput.setEnabled(!verifying);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewResIds.tvRetryBtn) {
            doReSendVerifyCode(v);
        } else if (id == ViewResIds.tvVerifyBtn) {
            submitVerifyCode();
        } else {
            super.onClick(v);
        }
    }

    public void doReSendVerifyCode(View view) {
        // Cancel followed by start restarts the full 120 s countdown rather than continuing the
        // current one.
        retryTimer.cancel();
        retryTimer.start();
        // The clicked view is disabled and also handed to the error listener.
        view.setEnabled(false);
        // Spaces in the displayed text are removed, so a shown "123 4567" is sent as "1234567".
        String phone = phoneText.getText().toString().replaceAll(" ", "");

        LoginApi.sendVerifyCode(isFindPwdMode(), phone, new VerifyPhoneResponseListener(this), new VerifyPhoneErrorListener(this, view));
    }

    public void submitVerifyCode() {
        // The code is trimmed to empty before it is checked. A failing code only shows a toast and
        // leaves the form editable.
        String code = Validator.trimToEmpty(codeInput.getText().toString());

        // verify code
        if (!Validator.isValidSmsCode(code)) {
            AppContext2.showToast(StringResources.lr_validateCode_invalid);
        } else {
            String phone = phoneText.getText().toString().replaceAll(" ", "");
            LoginApi.verifyCode(isFindPwdMode(), phone, code,
                    new VerifyPhoneSetPwdListener(this),
                    new VerifyPhoneErrorListener2(this));
            // Locks the code field and the button and shows the validating text. setVerifyingState
            // or a non-OK result for request 100 can release it.
            setVerifying(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 100, an OK result is passed with its data to this activity's caller and the
        // activity closes. Any other result unlocks the form for another try.
        if (100 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, data);
                finish();
            } else {
                setVerifying(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks after destroy. The null check covers a timer that was
        // never created.
        if (retryTimer != null) {
            retryTimer.cancel();
            retryTimer = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish() so the closing animation is used for this exit.
        overridePendingTransition(AnimResIds.lr_close_enter, AnimResIds.lr_close_exit);
    }
}
