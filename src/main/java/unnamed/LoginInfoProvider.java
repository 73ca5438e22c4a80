/*
 * Supplies the app key, secret, user token and the debug and log flags by reading the user
 * manager, the session and AppContext on every call, so each value follows the current login; both
 * error callbacks discard their input.
 */
package unnamed;

public class LoginInfoProvider implements AppConfig, ErrorHandler{

	@Override
	public String getAppKey() {
        return UserManager.getInstance().getUserInfo().getUuid();
	}

	@Override
	public String getAppSecret() {
        return AppContext.getSession().getAppSecret();
	}

	@Override
	public String getUserToken() {
        return AppContext.getSession().getUserToken();
	}

	@Override
	public boolean isDebugMode() {
        return AppContext.isDebug();
	}

	/**
	 * Logging is on exactly when an account is logged in.
	 */
	@Override
	public boolean isLogEnabled() {
        return AppContext.getManagerCenter().getAccountManager().isLoggedIn();
	}

	@Override
	public void onError(int what, String message) {
	}

	@Override
	public void onError(Throwable throwable) {
	}

}
