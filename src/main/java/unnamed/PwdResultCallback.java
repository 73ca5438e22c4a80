/*
 * Receives the AccountPwdDialog outcome for a PwdDialog. It always closes that dialog. On success
 * with a host, it shows a toast and removes settings keys 9 and 10. It then notifies the close
 * listener.
 */
package unnamed;

import com.jalvotra.miaodai.R;

class PwdResultCallback implements PeepMaskListener
{
	final PwdDialog owner;
	final HostPage host;
	final PwdDialogCloseListener callback;

	PwdResultCallback(PwdDialog dialog, HostPage hostPage,
			PwdDialogCloseListener closeListener)
	{
		owner = dialog;
		host = hostPage;
		callback = closeListener;
	}

	@Override
	public void onResult(boolean success)
	{
		// Closing first lets PwdDialog report its mode flag before the result is handled.
		owner.dismiss();
		if (success && host != null)
		{
			host.showToastRes(R.string.local_pwd_tip_8);
			host.getSettingsStore().remove(9);
			host.getSettingsStore().remove(10);
		}
		if (callback != null)
		{
			callback.onClosed();
		}
	}
}
