package com.soltabex.share.Auth;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import com.soltabex.aidl.IWeiboData;
import com.tencent.tauth.IUiListener;

/**
 * QQ zone: the same share as QQ, sent to the zone.
 */
public class QZone extends QQ {

	public QZone(Activity activity, IWeiboData weiboData) throws RemoteException {
		super(activity, weiboData);
	}

	@Override
	protected void send(Bundle params, IUiListener listener) {
		mTencent.shareToQzone(mActivity, params, listener);
	}
}
