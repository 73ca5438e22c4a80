/*
 * Handles setting and changing the gesture password in three modes, chosen with setMode before
 * show. Mode 0 uses PwdModeListener, mode 1 uses PwdVerifyListener and mode 2 uses PwdSetListener,
 * and each mode has its own title, prompt and buttons. Errors open an AccountPwdDialog whose
 * PwdResultCallback closes this dialog and reports the close. dismiss() passes the current mode's
 * flag to the FlagListener and clears it. onDismiss notifies the close listener unless resultSent
 * is set.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.jalvotra.miaodai.R;

/**
 * 手势密码操作Dialog，主要包含：设置手势密码及修改
 */
public class PwdDialog extends BaseLocalPwdDialog implements
		DialogInterface.OnDismissListener
{
	/**
	 * Only 0, 1 and 2 set up a view and a listener in onLayoutReady.
	 */
	private int mode;
	private PwdDialogCloseListener resultCallback;
	private FlagListener modeListener;
	private AccountPwdDialog verifyDialog;
	private Activity activity;
	private PwdInputListener resetListener = new PwdSetListener(this);
	private PwdInputListener confirmListener = new PwdVerifyListener(this);
	private PwdInputListener modifyListener = new PwdModeListener(this);
	/**
	 * The mode flags are read and cleared in dismiss(), so each value is reported once.
	 */
	boolean hasInput = false;
	private boolean resultSent = false;
	boolean modeTwoFlag = false;
	boolean modeZeroFlag = false;
	boolean modeOneFlag = false;
	int failCount = 0;

	public PwdDialog(HostPage host)
	{
		super(host);
		super.setOnDismissListener(this);
		activity = host instanceof Activity ? (Activity) host : null;
	}

	@Override
	protected void onPwdError(int heavy)
	{
		// Created once and reused across errors.
		if (verifyDialog == null)
		{
			verifyDialog = new AccountPwdDialog(host);
		}
		// Prevents a second show while one is open. heavy becomes the verify dialog's mode, so 1
		// chooses its "forget" title.
		if (!verifyDialog.isShowing())
		{
			PwdDialogCloseListener closeListener = resultCallback;
			HostPage page = host;
			verifyDialog.setMode(heavy);
			// Captures the close listener as it is now, so a later change does not affect this
			// callback.
			verifyDialog.setCallback(new PwdResultCallback(this, page, closeListener));
			verifyDialog.show();
		}
	}

	@Override
	public void setOnDismissListener(
			android.content.DialogInterface.OnDismissListener listener)
	{
		throw new RuntimeException("ban function!");
	}

	@Override
	public void onDismiss(DialogInterface arg0)
	{
		if (resultCallback != null && !resultSent)
		{
			resultCallback.onClosed();
		}
	}

	@Override
	public void dismiss()
	{
		// Closes first, so the dialog closes even when no modeListener is set.
		super.dismiss();
		if (modeListener == null)
		{
			return;
		}

		// Mode 0 reports the second flag, 1 the third and 2 the first. Each flag is reset so the
		// next dismiss reports false unless it is set again.
		switch (mode)
		{
		case 0:
			modeListener.setSecondFlag(modeZeroFlag);
			modeZeroFlag = false;
			break;
		case 1:
			modeListener.setThirdFlag(modeOneFlag);
			modeOneFlag = false;
			break;
		case 2:
			modeListener.setFirstFlag(modeTwoFlag);
			modeTwoFlag = false;
			break;
		}
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		// Forget and login behave the same here: start login, clear the password state, close.
		if (id == R.id.tvFogete)
		{
			launchLogin();
			clearPwd();
			dismiss();
		}
		else if (id == R.id.tvTitle)
		{
		}
		else if (id == R.id.tvLogin)
		{
			launchLogin();
			clearPwd();
			dismiss();
		}
		else if (id == R.id.tvReset)
		{
			// Discards the pattern entered so far and the miss count, and shows the first setup
			// prompt again.
			lastInput = null;
			tempPwd = null;
			failCount = 0;
			promptView.setText(getContext().getResources().getString(
					R.string.local_pwd_tip_9));
		}
	}

	public void setMode(int mode)
	{
		this.mode = mode;
	}

	@Override
	protected void onLayoutReady()
	{
		// Reset on every show, so each session starts clean.
		resultSent = false;
		hasInput = false;
		failCount = 0;
		if (mode == 0)
		{
			ViewVisibilityUtils.show(findViewById(R.id.view));
			ViewVisibilityUtils.show(forgetView);
			ViewVisibilityUtils.hide(resetView);
			ViewVisibilityUtils.hide(loginView);
			promptView.setText(getContext().getResources().getString(
					R.string.local_pwd_tip_5));
			titleView.setText(getContext().getString(
					R.string.dig_local_pwd_title_modify));
			gesturesView.setShowPwdable(true);
		}
		else if (mode == 1)
		{
			ViewVisibilityUtils.show(findViewById(R.id.view));
			ViewVisibilityUtils.hide(loginView);
			ViewVisibilityUtils.show(forgetView);
			ViewVisibilityUtils.hide(resetView);
			titleView.setText(getContext().getString(
					R.string.dig_title_local_pwd_set));
			promptView.setText(getContext().getResources().getString(
					R.string.local_pwd_tip_5));
			gesturesView.setShowPwdable(true);
		}
		else if (mode == 2)
		{
			ViewVisibilityUtils.show(resetView);
			ViewVisibilityUtils.hide(forgetView);
			ViewVisibilityUtils.hide(loginView);
			ViewVisibilityUtils.show(findViewById(R.id.view));
			titleView.setText(getContext().getString(
					R.string.dig_title_local_pwd_set));
			promptView.setText(getContext().getResources().getString(
					R.string.local_pwd_tip_9));
			gesturesView.setShowPwdable(true);
		}

		// Any other mode value keeps the listener that was attached before.
		switch (mode)
		{
		case 0:
			gesturesView.setOnPasswordListener(modifyListener);
			break;
		case 1:
			gesturesView.setOnPasswordListener(confirmListener);
			break;
		case 2:
			gesturesView.setOnPasswordListener(resetListener);
			break;
		}
	}

	final void checkFailLimit()
	{
		// Example: failCount 5 gives 0 and opens a new single-button failure dialog.
		if (5 - failCount <= 0)
		{
			MessageDialog ccd = new ConfirmDialogBuilder(getContext())
					.setContent(getContext().getString(
							R.string.dig_fail_unlock_pwd_content)).setLonely(true)
					.build();
			ccd.setListener(new PwdDialogCallback(this));
			ccd.show();
		}
	}

	final void launchLogin()
	{
		// Without an Activity host, login is not launched.
		if (activity != null)
		{
			LoginLauncher.launch(activity, new LoginSessionCallback(activity),
					"", true, true, false);
		}
	}

	public void setModeListener(FlagListener modelistener)
	{
		this.modeListener = modelistener;
	}
}
