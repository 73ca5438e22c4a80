/*
 * Verifies the user's gesture against the saved one, counting failures in settings key 10 across
 * shows. onLayoutReady sets the prompt and attaches a GesturePwdInputListener, which updates
 * result and failCount. Five failures lead to onPwdError, which shows a single-button
 * MessageDialog whose confirm falls back to login. On dismiss the PeepMaskListener receives
 * onResult(result == 1) unless result is 2.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.jalvotra.miaodai.R;
import com.lanrovan.android.loginregistersdk.activity.LrChooseFindPwdWayActivity;

/**
 * 手势验证身份Dialog
 */
public class LocalPwdVerifyDialog extends BaseLocalPwdDialog implements
		DialogInterface.OnDismissListener
{
	private PeepMaskListener callback;
	private MessageDialog failDialog;
	private final int promptTextSize = 23;
	/**
	 * Outcome code: 0 means none yet, 1 means matched, 2 means the flow moved to login or failure.
	 * It is package-private because the gesture listener sets it.
	 */
	int result = 0;
	/**
	 * Restored from key 10 on each show and raised by the gesture listener.
	 */
	int failCount = 0;
	private PwdInputListener gestureListener = new GesturePwdInputListener(
			this);
	private Activity activity;

	public LocalPwdVerifyDialog(HostPage host)
	{
		super(host);
		super.setOnDismissListener(this);
		// Null when the host is not an Activity; in that case no screens are started.
		activity = host instanceof Activity ? (Activity) host : null;
	}

	@Override
	protected void onPwdError(int heavy)
	{
		// Result 2 stops onDismiss from reporting to the callback.
		result = 2;
		// Built once and reused, while its listener is replaced on every call.
		if (failDialog == null)
		{
			failDialog = new ConfirmDialogBuilder(host.getHostContext())
					.setContent(host.getHostContext().getString(
							R.string.dig_fail_unlock_pwd_content))
					.setLonely(true).build();

		}
		failDialog.setListener(new LoginFallbackListener(this));
		failDialog.show();
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		if (id == R.id.tvFogete)
		{
			// Starts the find-password screen, then clears the local password state and closes.
			if (activity != null)
			{
				activity.startActivity(new Intent(activity,
						LrChooseFindPwdWayActivity.class));
			}
			clearPwd();
			dismiss();
		}
		else if (id == R.id.tvLogin)
		{
			// Login also clears the password state and logs out before closing.
			launchLogin();
			clearPwd();
			AppContext.getLoginManager().logout();
			dismiss();
		}
	}

	final void launchLogin()
	{
		if (activity != null)
		{
			LoginLauncher.launch(activity, new LoginSessionCallback(activity),
					"", true, true, false);
			// Result 2 is set only when login actually launched.
			result = 2;
		}
	}

	@Override
	protected void onLayoutReady()
	{
		// Invisible rather than hidden, so the title keeps its layout space.
		ViewVisibilityUtils.setInvisible(findViewById(R.id.tvTitle));
		ViewVisibilityUtils.show(forgetView);
		ViewVisibilityUtils.show(loginView);
		ViewVisibilityUtils.hide(resetView);
		result = 0;
		failCount = host.getSettingsStore().getInt(10, 0);
		ViewVisibilityUtils.hide(findViewById(R.id.view));
		if (0 == failCount)
		{
			promptView.setTextColor(getContext().getResources().getColor(
					R.color.globalTxtWhite));
			promptView.setText(R.string.local_pwd_tip_3);
			promptView.setTextSize(23);
		}
		else
		{
			// Example: failCount 2 shows and highlights 3.
			tipText = getContext().getResources().getString(
					R.string.local_pwd_tip_16, 5 - failCount);
			promptView.setText(highlightCount(tipText, 5 - failCount));
		}
		gesturesView.setShowPwdable(false);
		gesturesView.setOnPasswordListener(gestureListener);
		// If the limit was already reached before this show, the failure dialog opens at once.
		checkFailLimit();
	}

	final void checkFailLimit()
	{
		// Example: failCount 5 gives 0, which triggers the failure dialog.
		if (5 - failCount <= 0)
		{
			onPwdError(LocalPwdVerifyDialog.HEAVY_PWD);
		}
	}

	private static final int HEAVY_PWD = 2;

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		if (callback != null)
		{
			// A result of 2 sends no callback at all.
			if (result != HEAVY_PWD)
				callback.onResult(result == 1);
		}
	}

	@Override
	public void setOnDismissListener(
			android.content.DialogInterface.OnDismissListener listener)
	{
		throw new RuntimeException("ban function!");
	}

	public void setCallback(PeepMaskListener callback)
	{
		this.callback = callback;
	}
}
