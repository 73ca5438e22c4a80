/*
 * Lets the user choose a password, either when registering or when resetting a forgotten one.
 * onCreate wires up the password field, the eye icon and the OK button. onClick validates the text
 * and sends its MD5 hash through LoginApi, together with the tips and mobile values passed in the
 * intent. isFindPwdMode() decides whether the register request or the reset request is sent. The
 * request listeners and the text watcher receive the activity and reach its field, button and busy
 * state only through the static accessors.
 */
package com.lanrovan.android.loginregistersdk.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.AnimResIds;
import unnamed.AppContext2;
import unnamed.DrawableResIds;
import unnamed.LayoutResIds;
import unnamed.LoginApi;
import unnamed.Md5Utils;
import unnamed.PageName;
import unnamed.ResetPwdErrorListener;
import unnamed.ResetPwdResponseListener;
import unnamed.SetPwdErrorListener;
import unnamed.SetPwdResponseListener;
import unnamed.SetPwdTextWatcher;
import unnamed.StringResources;
import unnamed.ViewResIds;
import unnamed.Validator;

@PageName("LrSetPwdActivity")
public class LrSetPwdActivity extends LrBaseActivity {

    private EditText pwdEdit;
    private ImageView showPwdIcon;
    private TextView okButton;
    /**
     * False while the text is masked. doPwdChange flips it after swapping the transformation, so
     * it always matches the eye icon.
     */
    private boolean pwdVisible = false;
    private boolean isReset;

    // accessors used by the listener classes
    public static EditText getPwdEdit(LrSetPwdActivity activity) {
        return activity.pwdEdit;
    }

    public static void setBusyState(LrSetPwdActivity activity, boolean busy) {
        activity.setBusy(busy);
    }

    public static TextView getOkButton(LrSetPwdActivity activity) {
        return activity.okButton;
    }

    @Override
    protected void hideActionBar() {
        super.hideActionBar();
        // The mode is cached here because onCreate reads isReset to decide whether to show the
        // registration notice. The title changes only in reset mode.
        isReset = isFindPwdMode();
        if (isReset) {
            setTitle(StringResources.lr_reset_pwd);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResIds.lr_act_setpwd);

        showPwdIcon = (ImageView) findViewById(ViewResIds.iv_show_pwd);
        showPwdIcon.setOnClickListener(this);
        pwdEdit = (EditText) findViewById(ViewResIds.lr_edt_pwd);
        pwdEdit.addTextChangedListener(new SetPwdTextWatcher(this));

        // reset pwd
        View setPwdNotice = findViewById(ViewResIds.tvSetPwdByReg);
        // Shown only for registration. isReset stays false unless hideActionBar has already run,
        // so in that case the notice is visible.
        setPwdNotice.setVisibility(isReset ? View.GONE : View.VISIBLE);

        View view = findViewById(ViewResIds.lr_btn_ok);
        okButton = (TextView) view;
        view.setOnClickListener(this);
        // Starts disabled, so nothing can be submitted until something holding the activity
        // enables it.
        okButton.setEnabled(false);
    }

    public void doPwdChange(View v){
        if (pwdVisible){
            pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            v.setBackgroundResource(DrawableResIds.lr_ico_eyeclose);
        }else {
            pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            v.setBackgroundResource(DrawableResIds.lr_ico_eyeopen);
        }
        // Changing the transformation method moves the cursor to the start, so it is put back
        // after the last character.
        pwdEdit.setSelection(pwdEdit.length());
        pwdVisible = !pwdVisible;
    }

    /**
     * Going busy disables the field and button and hides the eye icon. Clearing busy re-enables
     * the field and button but leaves the icon's visibility as it was.
     */
    private void setBusy(boolean busy) {
        pwdEdit.setEnabled(!busy);
        okButton.setEnabled(!busy);
        if(busy) {
            showPwdIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewResIds.iv_show_pwd) {
            doPwdChange(v);
        } else if (id == ViewResIds.lr_btn_ok) {
            String pwd = pwdEdit.getText().toString();

            // An invalid password only shows a toast. No request is sent and the busy state is
            // untouched.
            if(!Validator.isValidPassword(pwd)) {
                AppContext2.showToast(StringResources.lr_pwd_format_invalid_format);
            }
            else {
                // The mode is asked again from isFindPwdMode() rather than read from isReset.
                if(isFindPwdMode()) {
                    resetPassword(pwd);
                } else {
                    setPassword(pwd);
                }
            }
        } else {
            super.onClick(v);
        }
    }

    public void setPassword(String pwd) {
        LoginApi.submitRegister(getIntent().getStringExtra("extra-key-tips"),
                Md5Utils.md5(pwd), getIntent().getStringExtra("extra-key-mob"),
                new SetPwdResponseListener(this),
                new SetPwdErrorListener(this));
        // Busy is set after the request is handed to LoginApi. The listeners hold the activity and
        // can change the state through setBusyState.
        setBusy(true);
    }

    public void resetPassword(String pwd) {
        LoginApi.submitPassword(getIntent().getStringExtra("extra-key-tips"),
                Md5Utils.md5(pwd), getIntent().getStringExtra("extra-key-mob"),
                new ResetPwdResponseListener(this),
                new ResetPwdErrorListener(this));
        setBusy(true);
    }


    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the closing animation replaces the default exit
        // transition.
        overridePendingTransition(AnimResIds.lr_close_enter, AnimResIds.lr_close_exit);
    }
}
