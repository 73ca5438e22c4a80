/*
 * Runs the phone-number step of password recovery. The text watcher on the phone field and the
 * clear icon feed into onClick, which strips spaces from the number, validates it, asks LoginApi
 * to send a recovery code and then locks the form in a waiting state. The response and error
 * listeners are built with this activity, and the static accessors let them reach its private
 * views and waiting state. A result for request code 100 either hands the data back to this
 * screen's caller and closes, or unlocks the form.
 */
package com.lanrovan.android.loginregistersdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.AppContext2;
import unnamed.FindPwdPhoneErrorListener;
import unnamed.FindPwdPhoneResponseListener;
import unnamed.FindPwdPhoneTextWatcher;
import unnamed.LayoutResIds;
import unnamed.LoginApi;
import unnamed.PageName;
import unnamed.StringResources;
import unnamed.ViewResIds;
import unnamed.Validator;

/**
 * 找回密码页面-手机号码输入界面
 * 
 * 手机号码输入 获取验证码 下一个界面
 */
@PageName("LrFindPwdByPhoneActivity")
public class LrFindPwdByPhoneActivity extends LrBaseActivity {
	
	private ImageView clearImageView;
	private EditText phoneEditText;
	private TextView validateCodeView;

	/**
	 * Static accessors give other classes, such as the watcher and listeners constructed with this
	 * instance, read access to the private views and a way to toggle the waiting state.
	 */
	public static ImageView getClearImageView(LrFindPwdByPhoneActivity instance) {
		return instance.clearImageView;
	}

	public static void setWaitingState(LrFindPwdByPhoneActivity instance, boolean isWaiting) {
		instance.setWaitingState(isWaiting);
	}

	public static EditText getPhoneEditText(LrFindPwdByPhoneActivity instance) {
		return instance.phoneEditText;
	}

	public static TextView getValidateCodeView(LrFindPwdByPhoneActivity instance) {
		return instance.validateCodeView;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutResIds.lr_act_find_pwd_by_phone);
	
		createBaseLayout();
	}
	
	private void createBaseLayout() {
		clearImageView = (ImageView) findViewById(ViewResIds.ivClear);
		// The clear icon starts invisible, and this class hides it again when it is tapped and
		// when waiting begins.
		clearImageView.setVisibility(View.INVISIBLE);
		clearImageView.setOnClickListener(this);
		
		phoneEditText = (EditText) findViewById(ViewResIds.etPhone);
		phoneEditText.addTextChangedListener(new FindPwdPhoneTextWatcher(this, null));
		
		validateCodeView = (TextView) findViewById(ViewResIds.tvGetValidateCode);
		validateCodeView.setOnClickListener(this);
		// The code button starts disabled; setWaitingState(false) is one way it becomes enabled
		// again.
		validateCodeView.setEnabled(false);
	}
	
	/**
	 * Locks the phone field and the code button while a request is pending and swaps the button
	 * label. Unlocking restores the get-code label but does not show the clear icon again.
	 */
	private void setWaitingState(boolean isWaiting) {
		phoneEditText.setEnabled(!isWaiting);
		validateCodeView.setEnabled(!isWaiting);
		validateCodeView.setText(isWaiting ? StringResources.lr_waiting : StringResources.lr_get_validate_code);
		if (isWaiting) {
			clearImageView.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (ViewResIds.tvGetValidateCode == id) {
			requestValidateCode();
		} else if (ViewResIds.ivClear == id) {
			v.setVisibility(View.INVISIBLE);
			phoneEditText.getText().clear();
		} else {
			super.onClick(v);
		}
	}
	
	private void requestValidateCode() {
		// All spaces are removed before validation and sending, so input like "123 456" is checked
		// and sent as "123456".
		final String phone = phoneEditText.getText().toString().replaceAll(" ", "");
		if (!Validator.isValidPhone(phone)) {
			AppContext2.showToast(StringResources.lr_invalid_phonenum);
			return;
		}
		// The true flag selects the recovery code, while the register screen passes false. Waiting
		// starts only after the request is fired, and an invalid number returns before either
		// happens.
		LoginApi.sendVerifyCode(true, phone, new FindPwdPhoneResponseListener(this, phone), new FindPwdPhoneErrorListener(this));
		setWaitingState(true);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For request code 100, RESULT_OK forwards the returned Intent to this screen's caller and
		// finishes. Any other result, including back, unlocks the form so another code can be
		// requested.
		if (100 == requestCode) {
			if (resultCode == RESULT_OK) {
				setResult(RESULT_OK, data);
				finish();
			} else {
				setWaitingState(false);
			}
		}
	}

}
