/*
 * Saves a fresh copy of a user record under the key UserInfo2.load reads, holding the UserInfo2
 * class lock throughout.
 */
package unnamed;

class UserSaveTask implements Runnable {
	final UserInfo2 userInfo;

	UserSaveTask(final UserInfo2 userInfo) {
		this.userInfo = userInfo;
	}

	@Override
	public void run() {
		synchronized (UserInfo2.class) {
			final UserInfo2 tmp = new UserInfo2();
			tmp.copyFrom(userInfo);
			ObjectStorage.save(tmp, "user_center");
			DebugLog.error(UserInfo2.TAG, "<-- SAVE USER -->");
		}
	}
}
