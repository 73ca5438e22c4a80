/*
 * Keeps one process-wide UserInfo2, loaded from storage when the class initialises and then
 * replaced, cleared or read through this singleton. A user counts as logged in when the token is
 * non-empty.
 */
package unnamed;

import android.text.TextUtils;

public final class UserManager {
	private static final UserManager INSTANCE = new UserManager();
	private UserInfo2 userInfo = new UserInfo2();

	public static UserManager getInstance()
	{
		return INSTANCE;
	}

	private UserManager()
	{
		UserInfo2 localInfo = UserInfo2.load();
		if (localInfo != null) {
			userInfo.copyFrom(localInfo);
		}
	}

	public boolean isLoggedIn(){
		return !TextUtils.isEmpty(userInfo.token);
	}

	public void logout()
	{
		userInfo.clear();
	}

	public void setUserInfo(final UserInfo2 userInfo2)
	{
		if (userInfo2 != null) {
			// Copying into the held instance, rather than replacing it, keeps references from
			// getUserInfo current.
			userInfo.copyFrom(userInfo2);
			userInfo.save();
		}
	}

	public UserInfo2 getUserInfo() { return this.userInfo; }

	public String getToken()
	{
		return this.userInfo.token;
	}

	public String getRefreshToken()
	{
		return this.userInfo.refreshToken;
	}

}
