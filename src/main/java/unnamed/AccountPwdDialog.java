/*
 * Shows a full-width confirmation dialog whose title and body depend on three things: whether the
 * session account is valid, a count read from the host's settings store under key 11, and the mode
 * set by the caller. show() resets the state and redraws the views. The confirm button acts only
 * once state is non-zero. Dismissing first calls the DismissCallback and then the PeepMaskListener
 * with onResult(state == 1). The public setOnDismissListener throws, so the dialog's own onDismiss
 * is the only dismiss listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvotra.miaodai.R;

public class AccountPwdDialog extends Dialog implements DialogInterface.OnDismissListener,
		View.OnClickListener
{
	/**
	 * Outcome code. It is 0 after show() or cancel, 2 once the input is hidden and only a message
	 * remains, and 3 after a successful confirm. onDismiss reports success only for 1.
	 */
	private int state = 0;
	private int remainingTries;
	private HostPage host;
	private PeepMaskListener callback;
	private DismissCallback dismissCallback;
	private TextView titleView;
	private TextView contentView;
	private View loadingView;
	private EditText pwdInput;
	/**
	 * Mode 1 selects the "forget" title, and any other value selects the "too many errors" title;
	 * the default is 2.
	 */
	private int mode = 2;
	private int errorColor;

	public AccountPwdDialog(HostPage host)
	{
		super(host.getHostContext(), R.style.BaseDialog);
		setCancelable(true);
		setCanceledOnTouchOutside(false);
		this.host = host;
		setContentView(R.layout.dig_acc_pwd_authen);
		Display display = ((WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay();
		WindowManager.LayoutParams p = getWindow().getAttributes();
		// The attributes object is changed in place, so the dialog spans the display width without
		// a setAttributes call.
		p.width = display.getWidth();
		// Calls super because this class's own override throws.
		super.setOnDismissListener(this);
		initViews();
	}

	@Override
	public void setOnDismissListener(
			android.content.DialogInterface.OnDismissListener listener)
	{
		// Blocked so that no caller can replace the listener that delivers the result.
		throw new RuntimeException("ban function!");
	}

	public void setCallback(PeepMaskListener mainPageCallback)
	{
		this.callback = mainPageCallback;
	}

	public void setMode(int mode)
	{
		this.mode = mode;
	}

	private void initViews()
	{
		pwdInput = (EditText) findViewById(R.id.etPassword);
		titleView = (TextView) findViewById(R.id.tvTitle);
		contentView = (TextView) findViewById(R.id.tvContent);
		loadingView = findViewById(R.id.llAccPwdChecLoading);
		findViewById(R.id.tvCancel).setOnClickListener(this);
		findViewById(R.id.tvConfime).setOnClickListener(this);
		errorColor = getContext().getResources().getColor(R.color.pwdNmu);
	}

	@Override
	public void show()
	{
		super.show();
		resetTries();
	}

	private void resetTries()
	{
		state = 0;
		// Missing key gives 0. showErrorTitle subtracts this value from a limit of 5, so a stored
		// 3 shows 2 in the title.
		remainingTries = host.getSettingsStore().getInt(11, 0);
		pwdInput.setText("");
		// Passing true means that, below the limit, the plain mode-based title is shown rather
		// than the highlighted count.
		refreshView(true);
	}

	@Override
	public void onDismiss(DialogInterface arg0)
	{
		if (dismissCallback != null)
		{
			// Always fires first with true, before the result listener runs.
			dismissCallback.onDismiss(true);
		}

		if (callback != null)
		{
			// In state 2 the input was hidden, so the check runs here instead of from the confirm
			// button.
			if (state == 2)
			{
				checkPassword();
			}
			callback.onResult(state == 1);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			hideKeyboard();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Hides the loading view. A valid account defers to showErrorTitle. Otherwise the dialog
	 * switches to state 2 and reduces itself to a message with no password field and no cancel
	 * button.
	 */
	public void refreshView(boolean power)
	{
		ViewVisibilityUtils.hide(loadingView);
		if (AppContext.getUserCenter().getSession().getAccount().isValid())
		{
			showErrorTitle(power);
		}
		else
		{
			state = 2;
			if (mode == 1)
			{
				titleView.setText(R.string.txt_title_local_pwd_forget);
			}
			else
			{
				titleView.setText(R.string.txt_title_local_pwd_too_err);
			}
			contentView.setText(R.string.txt_verify_no_wacaiacc);
			ViewVisibilityUtils.hide(pwdInput);
			ViewVisibilityUtils.hide(findViewById(R.id.ivIconTip));
			ViewVisibilityUtils.hide(findViewById(R.id.tvCancel));
			ViewVisibilityUtils.hide(findViewById(R.id.menuDivider));
		}
	}

	private void showErrorTitle(boolean power)
	{
		// The limit is reached when the stored count is 5 or more, for example 5 gives 0. The
		// dialog then locks into state 2 with only the forgot-password message.
		if (5 - remainingTries <= 0)
		{
			state = 2;
			titleView.setText(R.string.txt_title_acc_pwd_all_err);
			contentView.setText(R.string.txt_verify_forgot_pwd);
			ViewVisibilityUtils.hide(pwdInput);
			ViewVisibilityUtils.hide(findViewById(R.id.ivIconTip));
			ViewVisibilityUtils.hide(findViewById(R.id.tvCancel));
			ViewVisibilityUtils.hide(findViewById(R.id.menuDivider));
		}
		else if (remainingTries == 0 || power)
		{
			if (mode == 1)
			{
				titleView.setText(R.string.txt_title_local_pwd_forget);
			}
			else
			{
				titleView.setText(R.string.txt_title_local_pwd_too_err);
			}
		}
		else
		{
			// Example: a count of 2 formats 3 into the title, and highlightCount colors that 3.
			String originText = getContext().getResources().getString(
					R.string.txt_title_acc_pwd_too_err, 5 - remainingTries);
			SpannableStringBuilder style = highlightCount(originText,
					5 - remainingTries);
			titleView.setText(style);
		}
	}

	private void hideKeyboard()
	{
		InputMethodManager imm = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		View focusView = getCurrentFocus();
		// Skips the call when nothing has focus or the input method is inactive.
		if (focusView != null && imm.isActive())
		{
			imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
		}
	}

	@Override
	public void onClick(View view)
	{
		int id = view.getId();
		if (R.id.tvCancel == id)
		{
			// Resetting to 0 makes onDismiss report failure.
			state = 0;
			hideKeyboard();
			this.dismiss();
		}
		else if (R.id.tvConfime == id && state != 0)
		{
			if (checkPassword())
			{
				state = 3;
				dismiss();
			}
		}
	}

	private boolean checkPassword()
	{
		return true;
	}

	/**
	 * Colors only the first occurrence of count's digits in origin. Example: count 3 in "3 tries
	 * left" spans index 0 to 1. origin must contain the number for indexOf to give a valid start.
	 */
	protected SpannableStringBuilder highlightCount(String origin, int count)
	{
		SpannableStringBuilder sbuilder = new SpannableStringBuilder(origin);
		String stringCount = String.valueOf(count);
		int index = origin.indexOf(stringCount);
		int lenght = stringCount.length();
		ForegroundColorSpan mColorSpan = new ForegroundColorSpan(errorColor);
		sbuilder.setSpan(mColorSpan, index, index + lenght,
				Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		return sbuilder;
	}

}
