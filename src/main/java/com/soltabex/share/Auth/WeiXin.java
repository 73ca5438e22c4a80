/*
 * WeChat sharing to a chat: BaseWeiXinShare does all the work, and this class sends shares to the
 * session scene.
 */
package com.soltabex.share.Auth;

import android.app.Activity;
import android.os.RemoteException;

import com.soltabex.aidl.IWeiboData;
import com.tencent.mm.sdk.openapi.SendMessageToWX;

/**
 * WeChat chat: shares to a friend and authorises login.
 */
public class WeiXin extends BaseWeiXinShare {

	public WeiXin(Activity activity, IWeiboData weiboData) throws RemoteException {
		super(activity, weiboData);
	}

	@Override
	protected int getScene() {
		return SendMessageToWX.Req.WXSceneSession;
	}
}
