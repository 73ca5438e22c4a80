/*
 * Confirm action for the verify dialog's failure message: it starts login, clears the password
 * state, logs out and closes the dialog.
 */
package unnamed;

class LoginFallbackListener implements DialogCallback
{
	final LocalPwdVerifyDialog owner;

	LoginFallbackListener(LocalPwdVerifyDialog verify)
	{
		owner = verify;
	}

	@Override
	public void onCancel()
	{
	}

	@Override
	public void onConfirm()
	{
		owner.launchLogin();
		owner.clearPwd();
		AppContext.getLoginManager().logout();
		owner.dismiss();
	}
}
