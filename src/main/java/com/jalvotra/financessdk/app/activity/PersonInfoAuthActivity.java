/*
 * Collects a user's real name, ID card number, phone, email and an SMS code, prefilled from
 * UserProfilePrefs, and submits them for account binding. Pressing OK first checks a lock time
 * stored in preferences, then validates the fields and shows a confirm dialog. The submit entry
 * point validates again, saves the normalized fields and sends a UserAccountModel through the
 * finance API with a PersonAuthCallback. Failures are counted in preferences, and past a limit a
 * one-day lock is stored. Dialog listeners and request callbacks receive only the activity and
 * reach its state through the static accessors. A verified stored phone locks the phone field and
 * removes the SMS code row.
 */
package com.jalvotra.financessdk.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotra.financessdk.app.fragment.BaseActivity;
import com.lanrovan.finance.useraccount.models.UserAccountModel;

import java.util.Date;

import unnamed.AppInfo;
import unnamed.CalendarDate;
import unnamed.CancelClickListener2;
import unnamed.InputHelper;
import unnamed.ConfirmDialog;
import unnamed.VerifyCountDownTimer;
import unnamed.DismissClickListener;
import unnamed.DrawableIds;
import unnamed.FinanceSdk;
import unnamed.LayoutIds2;
import unnamed.LoadingDialog;
import unnamed.PersonAuthCallback;
import unnamed.PhoneValidator;
import unnamed.ResourceIds;
import unnamed.RetryClickListener;
import unnamed.SendSmsCallback2;
import unnamed.ServiceLocator2;
import unnamed.StringUtils;
import unnamed.UserProfilePrefs;
import unnamed.ViewIds2;

public class PersonInfoAuthActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned in initViews; isPhoneVerified, the lock check in onClick and handleAuthFailure all
     * read through this instance.
     */
    private UserProfilePrefs prefs;
    private EditText nameInput, idCardInput, phoneInput, emailInput, verifyInput;
    private TextView getVerifyButton;
    private ImageView clearNameButton, clearIdCardButton, clearPhoneButton, clearEmailButton;
    private CheckBox agreeCheckBox;
    private VerifyCountDownTimer verifyCountdown;
    private LoadingDialog loadingDialog;
    private ConfirmDialog authFailDialog;
    private ConfirmDialog authConfirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.fin_sdk_person_info_auth);
        initViews();
    }

    private void initViews() {
        prefs = new UserProfilePrefs(FinanceSdk.getAppContext());
        nameInput = (EditText) findViewById(ViewIds2.etName);
        idCardInput = (EditText) findViewById(ViewIds2.etIdCard);
        phoneInput = (EditText) findViewById(ViewIds2.etPhone);
        emailInput = (EditText) findViewById(ViewIds2.etEmail);
        verifyInput = (EditText) findViewById(ViewIds2.etVerify);
        getVerifyButton = (TextView) findViewById(ViewIds2.tvGetVerify);
        clearNameButton = (ImageView) findViewById(ViewIds2.ivClearName);
        clearIdCardButton = (ImageView) findViewById(ViewIds2.ivClearIdCard);
        clearPhoneButton = (ImageView) findViewById(ViewIds2.ivClearPhone);
        clearEmailButton = (ImageView) findViewById(ViewIds2.ivClearEmail);
        agreeCheckBox = (CheckBox) findViewById(ViewIds2.cxAgree);


        clearNameButton.setOnClickListener(this);
        clearIdCardButton.setOnClickListener(this);
        clearPhoneButton.setOnClickListener(this);
        clearEmailButton.setOnClickListener(this);
        getVerifyButton.setOnClickListener(this);
        findViewById(ViewIds2.tvAgree).setOnClickListener(this);
        findViewById(ViewIds2.btnOk).setOnClickListener(this);

        // Must run after the views are looked up, since it fills the fields and shows or hides
        // rows.
        restoreSavedInfo();


        loadingDialog = new LoadingDialog(this);


        initConfirmDialog();
        initAuthFailDialog();

        // The countdown drives the get-code button's text from these three strings; it has to
        // exist before any tap on that button reaches requestVerifyCode.
        verifyCountdown = new VerifyCountDownTimer(getVerifyButton, getString(
                ResourceIds.fin_sdk_txtGetVerify),
                getString(ResourceIds.fin_sdk_txtReadyGetVerify), getString(ResourceIds.fin_sdk_secondGetVerify), 60L, 1L);
    }


    private void requestVerifyCode(final String phone) {
        // The countdown starts before the request is sent, so the button changes even if the
        // request later fails; the callback receives the phone number and is registered through
        // the base activity's addResponseHandle.
        verifyCountdown.start();

        SendSmsCallback2 responseHandle = new SendSmsCallback2(this, phone);
        ServiceLocator2.getFinanceApi().checkVerify(phone, responseHandle);
        addResponseHandle(responseHandle);
    }

    private void initAuthFailDialog() {
        authFailDialog = new ConfirmDialog(this);
        authFailDialog.setTitleText(getString(ResourceIds.fin_sdk_txtPersonInfoAuthFault));
        authFailDialog.setContentText(getString(ResourceIds.fin_sdk_txtPersonInfoAuthFaultDesc));
        authFailDialog.setOkButton(getString(ResourceIds.fin_sdk_txtOk), new CancelClickListener2(this));
    }

    private void initConfirmDialog() {
        authConfirmDialog = new ConfirmDialog(this);
        authConfirmDialog.setTitleText(getString(ResourceIds.fin_sdk_txtUsrePersonInfo));
        authConfirmDialog.setContentText(getString(ResourceIds.fin_sdk_txtUsrePersonInfoDesc));
        authConfirmDialog.setCancelButton(getString(ResourceIds.fin_sdk_cancel), new DismissClickListener(this));
        // Cancel only dismisses; OK passes this activity to RetryClickListener, and the static
        // submit method is the outside entry point to saveInfoAndSubmit.
        authConfirmDialog.setOkButton(getString(ResourceIds.fin_sdk_txtOk), new RetryClickListener(this));
    }

    // 恢复之前保存过的信息
    private void restoreSavedInfo() {
        nameInput.setText(StringUtils.normalize(prefs.getString("user_name", null)));
        String phone = prefs.getString("user_finances_phone", null);
        phoneInput.setText(StringUtils.normalize(phone));

        // The phone stays editable only while unverified; once it is verified, the code row and
        // its divider are hidden and the bound-status label is shown.
        phoneInput.setEnabled(!isPhoneVerified());
        findViewById(ViewIds2.llInputVeritycode).setVisibility(isPhoneVerified() ? View.GONE : View.VISIBLE);
        findViewById(ViewIds2.inputVeritycodeDivider).setVisibility(isPhoneVerified() ? View.GONE : View.VISIBLE);
        findViewById(ViewIds2.tvBindPhoneStatue).setVisibility(isPhoneVerified() ? View.VISIBLE : View.GONE);

        emailInput.setText(StringUtils.normalize(prefs.getString("user_finances_email", null)));
        idCardInput.setText(StringUtils.normalize(prefs.getString("user_idcard", null)));

        // 控制是否显示清除按钮
        InputHelper.bindClearButton(nameInput, clearNameButton);
        InputHelper.bindClearButton(idCardInput, clearIdCardButton);
        InputHelper.bindClearButton(emailInput, clearEmailButton);

        // A verified phone cannot be edited, so its clear button is hidden rather than bound to
        // the field.
        if (isPhoneVerified()) {
            clearPhoneButton.setVisibility(View.GONE);
        } else {
            InputHelper.bindClearButton(phoneInput, clearPhoneButton);
        }
    }

    private boolean isPhoneVerified() {
        final String phone = prefs.getString("user_finances_phone", null);
        // Both parts are needed: a flag of 1 with an empty stored phone still counts as
        // unverified, so the code row appears and a code is required.
        return prefs.getInt("user_phone_is_verify", 0) == 1 && !TextUtils.isEmpty(phone);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds2.vLeft) {
            finish();
        } else if (id == ViewIds2.ivClearEmail) {
            emailInput.setText("");
        } else if (id == ViewIds2.ivClearIdCard) {
            idCardInput.setText("");
        } else if (id == ViewIds2.ivClearName) {
            nameInput.setText("");
        } else if (id == ViewIds2.btnOk || id == ViewIds2.vRight) {
            // The lock time is in epoch seconds and defaults to 0, so with no stored lock the
            // current time is always later and the check passes.
            final long authTime = prefs.getLong("user_person_auth_time", 0);
            if (System.currentTimeMillis() / 1000 < authTime) {
                authFailDialog.show();
            } else {
                int failCnt = prefs.getInt("user_person_auth_fail_time", 0);
                // With handleAuthFailure the counter only passes 10 when a lock is set, so once
                // that lock has expired the next OK press finds 11 > 10 and the count starts again
                // from 0.
                if (failCnt > 10) {
                    // 重置失败次数
                    prefs.edit().putInt("user_person_auth_fail_time", 0).apply();
                }

                if (validateInput()) {
                    authConfirmDialog.show();
                }
            }
        } else if (id == ViewIds2.ivClearPhone) {
            phoneInput.setText("");
        } else if (id == ViewIds2.tvAgree) {
            Intent intent = new Intent(this, WebBaseActivity.class);
            // The agreement page opens in WebBaseActivity with a back_url query built by
            // AppInfo.toQueryParam, type 1 and nav flag 0.
            intent.putExtra("form_url", FinanceSdk.getBaseUrl() + "/m/wacpay/agreement/agree_list.htm?" + AppInfo.toQueryParam("back_url", "example://close") +
                    "&type=1&lanrovanClientNav=0");
            startActivity(intent);
        } else if (id == ViewIds2.tvGetVerify) {
            String cellPhone = phoneInput.getText().toString();
            // A number the validator rejects does nothing: no toast and no countdown.
            if (PhoneValidator.isValidPhone(cellPhone)) {
                requestVerifyCode(cellPhone);
            }
        }
    }

    /** Accessors for the dialogs' listeners and the request callbacks, which hold only the activity. */
    public static VerifyCountDownTimer getVerifyCountdown(PersonInfoAuthActivity activity) {
        return activity.verifyCountdown;
    }

    public static LoadingDialog getLoadingDialog(PersonInfoAuthActivity activity) {
        return activity.loadingDialog;
    }

    public static ConfirmDialog getConfirmDialog(PersonInfoAuthActivity activity) {
        return activity.authConfirmDialog;
    }

    public static ConfirmDialog getFailDialog(PersonInfoAuthActivity activity) {
        return activity.authFailDialog;
    }

    public static void submit(PersonInfoAuthActivity activity) {
        activity.saveInfoAndSubmit();
    }

    public static void onAuthFailed(PersonInfoAuthActivity activity) {
        activity.handleAuthFailure();
    }

    // 点击进行信息实名认证
    private void saveInfoAndSubmit() {
        // The raw field text is what submitAccountAuth sends, while the normalized form is what
        // gets saved to preferences.
        String name = nameInput.getText().toString();
        String phone = phoneInput.getText().toString();
        String idcard = idCardInput.getText().toString();
        String email = emailInput.getText().toString();

        // Runs the same checks as the OK press again, so this entry point never submits fields
        // that fail them, whichever caller reaches it.
        if (validateInput()) {
            // 保存基本信息
            FinanceSdk.getAccountService().countEvent(5487);
            FinanceSdk.getAccountService().logEvent("person_info_auth_next_btn");
            // A separate UserProfilePrefs instance from the field; apply() writes in the
            // background while the request is sent.
            UserProfilePrefs prefs = new UserProfilePrefs(FinanceSdk.getAppContext());
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("user_name", StringUtils.normalize(name));
            editor.putString("user_idcard", StringUtils.normalize(idcard));
            editor.putString("user_finances_phone", StringUtils.normalize(phone));
            editor.putString("user_finances_email", StringUtils.normalize(email));
            editor.apply();

            submitAccountAuth(name, phone, idcard, email);
        }
    }

    private boolean validateInput() {
        String name = nameInput.getText().toString();
        String phone = phoneInput.getText().toString();
        String idcard = idCardInput.getText().toString();
        String email = emailInput.getText().toString();
        String verifyCode = verifyInput.getText().toString();

        // Checks run in this order and stop at the first failure, which shows its own toast with
        // the fault icon; for example, an empty name is reported even if the email is also
        // invalid.
        if (StringUtils.isEmpty(name)) {
            FinanceSdk.getToaster().showWithIcon(getString(ResourceIds.fin_sdk_emptyRealName),
                    DrawableIds.fin_sdk_icon_fault);
        } else if (StringUtils.isEmpty(phone)) {
            FinanceSdk.getToaster().showWithIcon(getString(ResourceIds.fin_sdk_emptyPhone),
                    DrawableIds.fin_sdk_icon_fault);
        } else if (phone.length() != 11) {
            FinanceSdk.getToaster().showWithIcon(getString(ResourceIds.fin_sdk_invalidPhone),
                    DrawableIds.fin_sdk_icon_fault);
        } else if (StringUtils.isEmpty(idcard)) {
            FinanceSdk.getToaster().showWithIcon(getString(ResourceIds.fin_sdk_emptyIdCard),
                    DrawableIds.fin_sdk_icon_fault);
        } else if (idcard.length() != 18) {
            FinanceSdk.getToaster().showWithIcon(getString(ResourceIds.fin_sdk_invalidIdCard),
                    DrawableIds.fin_sdk_icon_fault);
        } else if (StringUtils.isEmpty(email)) {
            FinanceSdk.getToaster().showWithIcon(getString(ResourceIds.fin_sdk_emptyEmail),
                    DrawableIds.fin_sdk_icon_fault);
        } else if (!StringUtils.isEmail(email)) {
            FinanceSdk.getToaster().showWithIcon(getString(ResourceIds.fin_sdk_invalidEmail),
                    DrawableIds.fin_sdk_icon_fault);
        } else if (!agreeCheckBox.isChecked()) {
            FinanceSdk.getToaster().showWithIcon(getString(ResourceIds.fin_sdk_must_check_person_info_auth_protocol),
                    DrawableIds.fin_sdk_icon_fault);
        } else if (!isPhoneVerified() && TextUtils.isEmpty(verifyCode)) {
            FinanceSdk.getToaster().showWithIcon(getString(ResourceIds.fin_sdk_emptyVerify),
                    DrawableIds.fin_sdk_icon_fault);
        } else {
            return true;
        }

        return false;
    }

    // 提交账户信息给云端进行验证
    private void submitAccountAuth(String realName, String phone,
                                   String idcard, String email) {
        loadingDialog.show();

        UserAccountModel param = new UserAccountModel();

        param.email = email;
        // Verification flags come from preferences, not from the form: the two ints pass through
        // as stored (0 if absent), and the boolean user_verify becomes 1 or 0.
        param.emailVerify = prefs.getInt("user_email_is_verify", 0);
        param.idNo = idcard;
        param.mobile = phone;
        param.mobileVerify = prefs.getInt("user_phone_is_verify", 0);
        param.realName = realName;
        param.verify = prefs.getBoolean("user_verify", false) ? 1 : 0;
        // The code is sent only for an unverified phone; for a verified one, checkCode keeps the
        // model's default.
        if (!isPhoneVerified()) {
            param.checkCode = verifyInput.getText().toString();
        }

        PersonAuthCallback callback = new PersonAuthCallback(this);
        ServiceLocator2.getFinanceApi().bindAccount(param, AppInfo.getDeviceInfo(), callback);
        addResponseHandle(callback);
    }

    private void handleAuthFailure() {
        // Worked count: failures 1 to 10 raise the stored counter from 0 to 10 with no lock; the
        // 11th finds 10 >= 10, stores 11, sets the lock and shows the failure dialog.
        int failTime = prefs.getInt("user_person_auth_fail_time", 0);
        int checkMaxFailTime = 10;

        if (failTime >= checkMaxFailTime) {

            // 设置锁定时间
            prefs.edit().putInt("user_person_auth_fail_time", ++failTime).apply();
            // The lock moment comes from CalendarDate.addDays(1, false) and is stored in seconds
            // to match the seconds compared in onClick.
            CalendarDate lockTime = new CalendarDate(new Date());
            lockTime = lockTime.addDays(1, false);

            prefs.edit().putLong("user_person_auth_time", (lockTime.toMillis() / 1000)).apply();

            authFailDialog.show();
        } else {
            prefs.edit().putInt("user_person_auth_fail_time", ++failTime).apply();
        }
    }
}
