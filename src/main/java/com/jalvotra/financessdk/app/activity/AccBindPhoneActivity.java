/*
 * Screen for binding a phone number with an SMS code. onCreate loads the layout and initViews
 * wires the views, pre-fills the phone from the launching intent and builds the countdown timer.
 * Tapping the get-code view checks the phone, starts the timer and sends the code request. Tapping
 * OK checks the phone and the code, shows the loading dialog and submits the bind. Each request's
 * callback is created with this activity and passed to addResponseHandle.
 */
package com.jalvotra.financessdk.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotra.financessdk.app.fragment.BaseActivity;

import unnamed.BindPhoneCallback;
import unnamed.FinanceSdk;
import unnamed.InputHelper;
import unnamed.LayoutIds2;
import unnamed.LoadingDialog;
import unnamed.ResourceIds;
import unnamed.SendSmsCallback;
import unnamed.ServiceLocator2;
import unnamed.StringUtils;
import unnamed.VerifyCountDownTimer;
import unnamed.ViewIds2;

/**
 * 绑定手机号。
 */
public class AccBindPhoneActivity extends BaseActivity implements View.OnClickListener {

    private EditText verifyInput;
    private EditText phoneInput;
    private ImageView clearPhoneButton;
    private TextView getVerifyView;
    private LoadingDialog loadingDialog;
    private VerifyCountDownTimer countDownTimer;

    /**
     * Returns the instance's timer. It is null until initPromptAndTimer has run from initViews.
     */
    public static VerifyCountDownTimer getCountDownTimer(AccBindPhoneActivity activity) {
        return activity.countDownTimer;
    }

    /**
     * Returns the instance's dialog. It is null until initViews has run.
     */
    public static LoadingDialog getLoadingDialog(AccBindPhoneActivity activity) {
        return activity.loadingDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds2.fin_sdk_acc_bind_phone);

        initViews();
    }

    protected void initViews() {
        // The dialog is created before any click listener is registered, so submitBind can always
        // show it.
        loadingDialog = new LoadingDialog(this);

        verifyInput = (EditText) findViewById(ViewIds2.etVerify);
        phoneInput = (EditText) findViewById(ViewIds2.etPhone);
        clearPhoneButton = (ImageView) findViewById(ViewIds2.tvClearPhone);
        getVerifyView = (TextView) findViewById(ViewIds2.tvGetVerify);

        findViewById(ViewIds2.tvClearPhone).setOnClickListener(this);
        findViewById(ViewIds2.tvGetVerify).setOnClickListener(this);
        findViewById(ViewIds2.btnOk).setOnClickListener(this);
        findViewById(ViewIds2.vLeft).setOnClickListener(this);

        // The phone is pre-filled only when the intent and its extras exist and "ekUserPhone" is
        // non-empty. Otherwise the field stays as the layout left it.
        String phoneEdit = null;
        if (getIntent() != null && getIntent().getExtras() != null) {
            phoneEdit = getIntent().getExtras().getString("ekUserPhone");
        }
        if (StringUtils.isNotEmpty(phoneEdit)) {
            phoneInput.setText(phoneEdit);
        }

        InputHelper.bindClearButton(phoneInput, clearPhoneButton);

        initPromptAndTimer();
    }

    private void initPromptAndTimer() {
        ((TextView) findViewById(ViewIds2.tvBindPhonePrompt)).setText(this.getString(ResourceIds.fin_sdk_promptAccBindPhone));

        // Built after getVerifyView is assigned in initViews, because the timer takes that view.
        // The trailing 60 and 1 are passed through unchanged.
        countDownTimer = new VerifyCountDownTimer(
                this.getVerifyView, this.getString(ResourceIds.fin_sdk_txtGetVerify),
                this.getString(ResourceIds.fin_sdk_txtReadyGetVerify),
                this.getString(ResourceIds.fin_sdk_secondGetVerify), 60L, 1L);
    }


    /*
     * private function.
     */

    private boolean isPhoneValid() {
        // The checks run in a fixed order: missing field, empty text, then length. Only the first
        // failing check shows its toast. The length check counts characters, not digits, so
        // "12345678901" passes while "1380013800" (10 characters) gets the invalid-phone toast.
        boolean isPhoneValid = false; // init value
        if (phoneInput == null) {
            FinanceSdk.getReportService().showToast(
                    this.getString(ResourceIds.fin_sdk_appErr));
        } else if (TextUtils.isEmpty(phoneInput.getText().toString())) {
            FinanceSdk.getReportService().showToast(
                    this.getString(ResourceIds.fin_sdk_emptyPhone));
        } else if (phoneInput.getText().length() != 11) {
            FinanceSdk.getReportService().showToast(
                    this.getString(ResourceIds.fin_sdk_invalidPhone));
        } else {
            isPhoneValid = true;
        }
        return isPhoneValid;
    }

    private boolean isVerifyValid() {
        boolean valid = false;

        // The phone is checked first. A bad phone shows only its own toast, and the code field is
        // not inspected.
        if (isPhoneValid()) {
            if (verifyInput == null) {
                FinanceSdk.getReportService().showToast(
                        this.getString(ResourceIds.fin_sdk_appErr));
            } else if (TextUtils.isEmpty(verifyInput.getText().toString())) {
                FinanceSdk.getReportService().showToast(
                        this.getString(ResourceIds.fin_sdk_emptyVerify));
            } else {
                valid = true;
            }
        }

        return valid;
    }

    private void requestVerifyCode(String phone) {
        // The countdown starts before the request is sent, so the get-code view starts counting as
        // soon as the tap passes the phone check.
        countDownTimer.start();

        SendSmsCallback responseHandle = new SendSmsCallback(this, phone);
        ServiceLocator2.getFinanceApi().checkVerify(phone, responseHandle);
        addResponseHandle(responseHandle);
    }

    private void submitBind() {
        loadingDialog.show();

        // The texts are read as typed, with no trimming. The phone has already passed isPhoneValid
        // through isVerifyValid.
        String phone = phoneInput.getText().toString();
        String verifyString = verifyInput.getText().toString();

        BindPhoneCallback responseHandle = new BindPhoneCallback(this);

        // No verify token goes with a phone bound by its SMS code.
        ServiceLocator2.getFinanceApi().verifyIdentity(phone, null, verifyString, responseHandle);
        addResponseHandle(responseHandle);
    }


    /*
     * Override this listener.
     */

    @Override
    public void onClick(View view) {
        int vid = view.getId();
        if (vid == ViewIds2.tvGetVerify) {
            // No code request is sent unless the phone passes isPhoneValid, and that check shows
            // its own toast on failure.
            if (isPhoneValid()) {
                String phone = phoneInput.getText().toString();
                requestVerifyCode(phone);
            }

        } else if (vid == ViewIds2.vLeft) {
            finish();

        } else if (vid == ViewIds2.btnOk) {
            if (isVerifyValid()) {
                submitBind();
            }

        } else if (vid == ViewIds2.tvClearPhone) {
            phoneInput.setText("");

        }
    }

}
