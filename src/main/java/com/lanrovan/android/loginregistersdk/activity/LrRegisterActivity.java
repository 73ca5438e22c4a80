/*
 * Runs the register-by-phone step. A phone field watcher, an agreement checkbox listener and the
 * get-code button lead to requestValidateCode. That method validates the space-stripped number,
 * asks LoginApi for a registration code and locks the form. Listener objects receive this activity
 * and use the static accessors to reach its views and waiting state. A result for request code 100
 * either goes back to the caller unchanged or, when this screen was not opened from login, is
 * turned into a login through the same single-or-choose account logic as LrLoginActivity.
 */
package com.lanrovan.android.loginregistersdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrovan.android.loginregistersdk.model.LrAccountResp;

import java.util.ArrayList;

import unnamed.AnimResIds;
import unnamed.AppContext2;
import unnamed.LayoutResIds;
import unnamed.LoginApi;
import unnamed.LoginPlatform;
import unnamed.PageName;
import unnamed.RegisterAgreementCheckListener;
import unnamed.RegisterErrorListener;
import unnamed.RegisterSendCodeListener;
import unnamed.RegisterTextWatcher;
import unnamed.StorageUtils;
import unnamed.StringResources;
import unnamed.ViewResIds;
import unnamed.Validator;

/**
 * 注册通过手机号注册
 *
 * 目的页：候选账号页，多账号时进入选择账号页
 */
@PageName("LrRegisterActivity")
public class LrRegisterActivity extends LrBaseActivity {

    private EditText phoneEditText;
    private TextView validateCodeView;
    private CheckBox agreeCheckBox;

    public static EditText getPhoneEditText(LrRegisterActivity instance) {
        return instance.phoneEditText;
    }

    public static void setWaitingState(LrRegisterActivity instance, boolean isWaiting) {
        instance.setWaitingState(isWaiting);
    }

    public static CheckBox getAgreeCheckBox(LrRegisterActivity instance) {
        return instance.agreeCheckBox;
    }

    public static TextView getValidateCodeView(LrRegisterActivity instance) {
        return instance.validateCodeView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResIds.lr_act_register);

        createBaseLayout();
    }

    private void createBaseLayout() {
        phoneEditText = (EditText) findViewById(ViewResIds.lr_edt_phoneNum);
        phoneEditText.addTextChangedListener(new RegisterTextWatcher(this, null));

        validateCodeView = (TextView) findViewById(ViewResIds.tvGetValidateCode);
        validateCodeView.setOnClickListener(this);
        // The code button starts disabled; setWaitingState(false) is one way it becomes enabled
        // again.
        validateCodeView.setEnabled(false);

        agreeCheckBox = (CheckBox) findViewById(ViewResIds.cbAgreeProtocol);
        agreeCheckBox.setOnCheckedChangeListener(new RegisterAgreementCheckListener(this));

        findViewById(ViewResIds.tvUseProtocol).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewResIds.tvGetValidateCode) {
            requestValidateCode();
        } else if (id == ViewResIds.tvUseProtocol) {
            Intent protocol = new Intent();
            protocol.setClass(this, LrCopyRight.class);
            startActivity(protocol);
        } else {
            super.onClick(v);
        }
    }

    /**
     * Only the phone field and the code button are toggled, so the agreement checkbox stays usable
     * while waiting.
     */
    private void setWaitingState(boolean isWaiting) {
        phoneEditText.setEnabled(!isWaiting);
        validateCodeView.setEnabled(!isWaiting);
        validateCodeView.setText(isWaiting ? StringResources.lr_waiting : StringResources.lr_get_validate_code);
    }

    private void requestValidateCode() {
        // Spaces are removed before validation and sending, so "123 456" is checked and sent as
        // "123456".
        final String phone = phoneEditText.getText().toString().replaceAll(" ", "");
        if (!Validator.isValidPhone(phone)) {
            AppContext2.showToast(StringResources.lr_invalid_phonenum);
            return;
        }
        // false selects the registration code, while the recovery screen passes true. Waiting
        // starts only after the request is fired.
        LoginApi.sendVerifyCode(false, phone,
                new RegisterSendCodeListener(this, phone),
                new RegisterErrorListener(this));
        setWaitingState(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (100 == requestCode) {
            if (resultCode == RESULT_OK) {
                // When opened from login, the returned Intent goes back as-is and LrLoginActivity
                // reads "extra-key-accounts" itself. Otherwise this screen saves the accounts. Any
                // result other than OK unlocks the form.
                if (!isFromLogin()) {
                    ArrayList<LrAccountResp> accounts = data.getParcelableArrayListExtra("extra-key-accounts");
                    handleAccountList(accounts, LoginPlatform.REGISTER);
                } else {
                    setResult(RESULT_OK, data);
                    finish();
                }
            } else {
                setWaitingState(false);
            }
        }
    }

    private boolean isFromLogin() {
        // Defaults to true, so a caller that omits the extra is treated as the login screen.
        return getIntent().getBooleanExtra("extra-key-is-from-login", true);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, so each exit plays the close animation, the counterpart to the
        // open animation LrLoginActivity passes when starting this screen.
        overridePendingTransition(AnimResIds.lr_close_enter, AnimResIds.lr_close_exit);
    }

    /**
     * Same branching as LrLoginActivity.handleAccountList but without recording recent accounts.
     * Accepting a single account returns RESULT_OK and closes this screen. Two or more accounts
     * start LrChooseAccountActivity with request code 1.
     */
    private void handleAccountList(ArrayList<LrAccountResp> accounts, LoginPlatform loginType) {
        if (StorageUtils.size(accounts) <= 0) {
            AppContext2.showToast(StringResources.lr_data_error);
            return;
        }

        if (accounts.size() == 1) {
            LrAccountResp userBasic = accounts.get(0);
            if (userBasic != null && LrLoginActivity.saveLoginResult(userBasic, loginType)) {
                setResult(RESULT_OK);
                finish();
            }
            return;
        }

        Intent choose = new Intent(this, LrChooseAccountActivity.class);
        choose.putParcelableArrayListExtra("extra_key_accounts_input", accounts);
        choose.putExtra("extra_key_login_type", loginType.getCode());
        startActivityForResult(choose, 1);
    }
}
