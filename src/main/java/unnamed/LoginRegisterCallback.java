/*
 * Maps a login platform to a new share credential object for the login library; user change and
 * logout events are ignored.
 */
package unnamed;

import com.lanrovan.android.loginregistersdk.ILoginRegisterCallback;
import com.soltabex.aidl.IWeiboData;

public class  LoginRegisterCallback implements ILoginRegisterCallback{

	@Override
	public void onUserChange(String oldUid, String newUid) {

	}

	@Override
	public void onLogout() {

	}

	@Override
	public IWeiboData getWeiboData(LoginPlatform loginPlatform) {
		// A null platform, or any platform not listed in the switch, yields null.
		if(loginPlatform != null) {
			switch (loginPlatform) {
				case SINA:
					return new SinaWeiboData();
				case QQ:
					return new QqShareData();
				case WEIXIN:
					return new WeixinShareData();
				// TECENT_WEIBO reuses QqShareData, so it reports the QQ app key and the base type
				// 8.
				case TECENT_WEIBO:
					return new QqShareData();//用Qq代替
			}
		}

		return null;
	}
}
