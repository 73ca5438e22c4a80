/*
 * WeChat sharing to Moments: BaseWeiXinShare does all the work, and shares go to the timeline
 * scene.
 */
package com.soltabex.share.Auth;

import android.app.Activity;
import android.os.RemoteException;

import com.soltabex.aidl.IWeiboData;
import com.tencent.mm.sdk.openapi.SendMessageToWX;

/**
 * WeChat Moments.
 */
public class WeiXinCircle extends BaseWeiXinShare {

	public WeiXinCircle(Activity activity, IWeiboData weiboData) throws RemoteException {
		super(activity, weiboData);
	}

	@Override
	protected int getScene() {
		return SendMessageToWX.Req.WXSceneTimeline;
	}
}
