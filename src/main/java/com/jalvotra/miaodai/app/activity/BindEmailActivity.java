/*
 * Screen for binding an email address, wired through AndroidAnnotations. The generated
 * BindEmailActivity_ fills the annotated view fields and then calls initViews, which sets up the
 * title bar, creates the loading dialog and attaches EmailTextWatcher to the input. Submitting a
 * non-empty address records an action, shows the loading dialog and passes the address to the API
 * client's bindEmail with a BindEmailCallback, which can reach the dialog through
 * getLoadingDialog.
 */
package com.jalvotra.miaodai.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvotra.miaodai.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import unnamed.EmailTextWatcher;
import unnamed.BindEmailCallback;
import unnamed.LoadingDialog2;
import unnamed.PwdDialog;
import unnamed.ActionRecorder;
import unnamed.StringUtils;
import unnamed.ViewVisibilityUtils;

@EActivity(R.layout.activity_bind_email)
public class BindEmailActivity extends BaseActivity {

	private PwdDialog emailChecker = null;

	@ViewById(R.id.bind_email_et)
	EditText emailInput;

	@ViewById(R.id.bind_email_tip)
	TextView tipText;

	@ViewById(R.id.bind_email_clear_iv)
	public View clearButton;

	@ViewById(R.id.bind_confirm_btn)
	public Button confirmButton;

	private LoadingDialog2 loadingDialog;

	public static LoadingDialog2 getLoadingDialog(BindEmailActivity activity) {
		return activity.loadingDialog;
	}

	@Override
	public boolean isBackEnabled() {
		return true;
	}

	@AfterViews
	public void initViews() {
		initActionBar();
		initEmailInput();
	}

	private void initActionBar() {
		getTitleBar().addMenu(R.id.backMenu, 0, R.drawable.action_bar_indicator_left_white);
		getTitleBar().setTitleRes(R.string.title_activity_bind_email, R.color.globalTxtWhite);
		getTitleBar().setTitleBarColor(R.color.action_bar_bg);
		getTitleBar().setBarBackground(R.color.action_bar_bg);
		getTitleBar().setIndicatorBackground(R.drawable.action_bar_txt_white_indicator);
	}

	@Override
	public boolean handleMenuClick(int menuId) {
		switch (menuId) {
		case R.id.backMenu://返回
			onBackPressed();
			break;
		// The jump menu shows the loading dialog; every click is still passed to the base class,
		// which decides the return value.
		case R.id.jumpMenu:
			loadingDialog.show();
			break;
		}
		return super.handleMenuClick(menuId);
	}

	private void initEmailInput() {
		// The dialog is created here, so onBackPressed and the jump menu assume initViews has run;
		// it is cancelable, so the back key can close it.
		loadingDialog = new LoadingDialog2(getActivityContext());
		loadingDialog.setCancelable(true);
		// 邮箱输入变化
		emailInput.addTextChangedListener(new EmailTextWatcher(this));
	}

	@Click(R.id.bind_confirm_btn)
	public void onSubmitClicked() {
		// 开始提交绑定邮箱
		String email = emailInput.getText().toString();
		// An empty address only shows a toast, and no request is sent.
		if (StringUtils.isEmpty(email)) {
			showToast(getString(R.string.feedback_email_empty));
		}
		else {
			//提交上传邮箱点击事件
			ActionRecorder.recordAction(4);
			// 发起绑定邮箱请求
			if (loadingDialog != null) {
				loadingDialog.show();
			}
			getApiClient().bindEmail(email, new BindEmailCallback(this));
		}
	}

	@Click(R.id.bind_email_clear_iv)
	public void onClearClicked() {
		emailInput.setText(null);
		ViewVisibilityUtils.hideView(clearButton);
	}

	@Override
	public void onBackPressed() {
		// Back first closes a showing loading dialog; only a press with no dialog showing returns
		// RESULT_CANCELED and leaves.
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		else {
			setResult(RESULT_CANCELED);
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		loadingDialog = null;
		super.onDestroy();
	}
}
