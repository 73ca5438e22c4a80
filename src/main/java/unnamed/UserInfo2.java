/*
 * Holds the signed-in user's profile and tokens as one mutable record, laid out for MessagePack by
 * its annotations. It is filled from an LrAccountResp, copied between instances with copyFrom, and
 * reset by clear. Setters, clear and lazy uuid creation each queue an asynchronous save on a
 * single background thread. Uuid changes, whether from a logout or a newly generated id, are
 * reported to the AppContext2 callback with the previous and new value.
 */
package unnamed;

import android.text.TextUtils;

import com.lanrovan.android.loginregistersdk.ILoginRegisterCallback;
import com.lanrovan.android.loginregistersdk.model.LrAccountResp;

import java.io.Serializable;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;
import org.msgpack.annotation.NotNullable;

@Message
public class UserInfo2 implements Serializable {
	static final String TAG = UserInfo2.class.getSimpleName();

	@Index(0) String userName;
	@Index(1) String uuid;
	@Index(2) long uid;
	@Index(3) String email;
	@Index(4) boolean emailBound;
	@Index(5) String mobNum;
	@Index(6) boolean mobNumBound;

	@Index(7) String token = "";
	@Index(8) String refreshToken = "";
	@Index(9) @NotNullable int loginType = LoginPlatform.NORMAL.getValue();

	public UserInfo2() {

	}

	/**
	 * Both arguments are dereferenced, so neither may be null; strings pass through
	 * StringHelper.trimToEmpty before storing.
	 */
	public UserInfo2(final LrAccountResp lrAccountResp, final LoginPlatform platform) {
		userName = StringHelper.trimToEmpty(lrAccountResp.account);
		uuid = StringHelper.trimToEmpty(lrAccountResp.userId);
		uid = lrAccountResp.uid;
		email = StringHelper.trimToEmpty(lrAccountResp.email);
		emailBound = lrAccountResp.activateEmail;
		mobNum = StringHelper.trimToEmpty(lrAccountResp.mobNum);
		mobNumBound = lrAccountResp.activateSms;
		refreshToken = StringHelper.trimToEmpty(lrAccountResp.refreshToken);
		token = StringHelper.trimToEmpty(lrAccountResp.token);
		loginType = platform.getValue();
	}

	public String getUserName()
	{
		return this.userName;
	}

	public String getMobNum()
	{
		return this.mobNum;
	}

	public boolean isMobNumBound()
	{
		return this.mobNumBound;
	}

	public String getEmail() {
		return this.email;
	}

	public boolean isEmailBound() {
		return this.emailBound;
	}

	public void setEmailBound(boolean emailBound) {
		this.emailBound = emailBound;
		save();
	}

	public String getUuid()
	{
		// A missing uuid is generated on first read and saved, so this never returns empty; a
		// random UUID's 36 characters lose their four dashes, leaving 32.
		if (TextUtils.isEmpty(this.uuid)) {
			resetUuid();
			save();
		}

		return this.uuid;
	}

	public long getUid()
	{
		return this.uid;
	}

	public LoginPlatform getLoginType()
	{
		return LoginPlatform.fromValue(loginType);
	}

	/**
	 * Only the profile fields are copied; the target keeps its own executor and save task.
	 */
	void copyFrom(final UserInfo2 right)
	{
		this.userName = right.userName;
		this.uuid = right.uuid;
		this.uid = right.uid;
		this.mobNum = right.mobNum;
		this.mobNumBound = right.mobNumBound;
		this.email = right.email;
		this.emailBound = right.emailBound;
		this.token = right.token;
		this.refreshToken = right.refreshToken;
		this.loginType = right.loginType;
	}

	public void clear() {
		this.userName = "";
		// The old uuid is captured before blanking so onUserChange reports the change from it to
		// the empty string, before onLogout.
		final String preUuid = this.uuid;
		this.uuid = "";
		this.uid = 0;
		this.token = "";
		this.refreshToken = "";
		this.mobNum = "";
		this.mobNumBound = false;
		this.email = "";
		this.emailBound = false;
		this.loginType = LoginPlatform.NORMAL.getValue();

		final ILoginRegisterCallback client = AppContext2.getCallback();
		client.onUserChange(preUuid, this.uuid);
		client.onLogout();

		save();
		DebugLog.error(TAG, "<-- logout --> ");
	}

	private void resetUuid() {
		final String preUuid = this.uuid;
		this.uuid = UUID.randomUUID().toString().replace("-", "");
		AppContext2.getCallback().onUserChange(preUuid, this.uuid);
	}

	/**
	 * At most one worker with an unbounded queue runs saves one at a time in submission order;
	 * with core size zero, the thread ends after 60 idle seconds.
	 */
	private final ThreadPoolExecutor ioThread = new ThreadPoolExecutor(0, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
	/**
	 * One task instance is reused, and each run copies the fields as they are at run time, so an
	 * earlier queued save writes the latest values.
	 */
	private final Runnable saveTask = new UserSaveTask(this);
	synchronized void save() {
		ioThread.execute(saveTask);
	}

	static UserInfo2 load() {
		final UserInfo2 user = ObjectStorage.load(UserInfo2.class, "user_center");
		DebugLog.error(TAG, "<-- LOAD " + user + " -->");
		return user;
	}

	@Override
	public String toString() {
		// tokens are masked so that logging this object does not leak them
		return "WacUserInfo{" + "mUserName='" + userName + '\'' + ", mUuid='" + uuid + '\'' + ", mUid=" + uid + ", mEmail='" + email + '\'' + ", mIsEmailBound=" + emailBound + ", mMobNum='" + mobNum + '\'' + ", mIsMobNumBound=" + mobNumBound + ", mToken='" + (TextUtils.isEmpty(token) ? "" : "***") + '\'' + ", mRefreshToken='" + (TextUtils.isEmpty(refreshToken) ? "" : "***") + '\'' + ", mLoginType=" + loginType + ", mIoThread=" + ioThread + ", mSaveTask=" + saveTask + '}';
	}
}
