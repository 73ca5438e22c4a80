/*
 * Binder stub whose init builds a fresh share-data object for an integer login-system code and
 * returns it through IWeiboData. Code 2, for example, yields GenericShareData. The service passed
 * in is only stored.
 */
package unnamed;

import com.jalvotra.miaodai.wxapi.aidl.InitOAuthService;
import com.soltabex.aidl.IInitOAuthInfo;
import com.soltabex.aidl.IWeiboData;

/**
 * 其他在线登录系统绑定时，返回的系统接口数据：如<br>
 * 新浪微博（{@link SinaWeiboData}）<br>
 * 微信（{@link WeixinShareData}）<br>
 */
public class OAuthBinder extends IInitOAuthInfo.Stub {
	/**
	 * {@link InitOAuthService}
	 */
	final InitOAuthService service;

	public OAuthBinder(InitOAuthService initOAuthService) {
		this.service = initOAuthService;
	}


	@Override
	public IWeiboData init(int loginSystem) {
		ShareDataBase data = null;
		switch (loginSystem) {
        case 8:
            data = new QqShareData();
            break;
        case 12:
            data = new WeixinShareData();
            break;
        case 1:
            data = new SinaWeiboData();
            break;
        case 13:
            data = new WeixinMomentsShareData();
            break;
        case 2:
            data = new GenericShareData();
            break;
        case 6:
            data = new QZoneShareData();
            break;
        // Any code outside the six handled values leaves data null, so the remote caller receives
        // null rather than an error.
        default:
			break;
		}
		return data;
	}

}
