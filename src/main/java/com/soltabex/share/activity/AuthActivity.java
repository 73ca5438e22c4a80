/*
 * Runs authorization for one account type. The static doAuth stores a wrapped listener and the
 * account data in static fields, then starts this activity; onCreate chooses the handler class
 * from the data's type number. When no data was stored, onCreate asks WeiboCenter to load the item
 * for the shareType extra, and the result arrives through finish(IWeiboData). The wrapper clears
 * both static fields on success, error or cancel, so each run starts empty.
 */
package com.soltabex.share.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.soltabex.aidl.IWeiboData;
import com.soltabex.share.Auth.QQ;
import com.soltabex.share.Auth.SinaWeibo;
import com.soltabex.share.Auth.TencentWB;
import com.soltabex.share.Auth.WeiXin;
import com.soltabex.share.Auth.WeiboCenter;
import com.soltabex.share.Auth.WeiboCenter.InitDataListener;
import com.soltabex.share.listener.ShareListener;
import com.soltabex.share.listener.ShareListenerWrapper;

/**
 * 授权activity
 */
public class AuthActivity extends Activity implements InitDataListener {

	/**
	 * Kept only for type 1, because that handler needs onActivityResult forwarded to it.
	 */
	private SinaWeibo mWeibo;

	public static final String SHARE_TYPE = "shareType";
	public static ShareListener sAuthListener = null;
	public static IWeiboData sWeiboData = null;

	/**
	 * 执行授权
	 */
	public static void doAuth(Activity activity, IWeiboData weiboData,
			ShareListener authListener) {
		// Each outcome reaches the caller's listener first; the statics are cleared afterwards, so
		// a later run does not pick up stale data.
		sAuthListener = new ShareListenerWrapper(authListener) {

			@Override
			public void onCancel(IWeiboData weiboData) {
				super.onCancel(weiboData);
				sWeiboData = null;
				sAuthListener = null;
			}

			@Override
			public void onError(String desc, IWeiboData weiboData) {
				super.onError(desc, weiboData);
				sWeiboData = null;
				sAuthListener = null;
			}

			@Override
			public void onSuccess(IWeiboData weiboData) {
				super.onSuccess(weiboData);
				sWeiboData = null;
				sAuthListener = null;
			}

		};
		sWeiboData = weiboData;

		Intent intent = new Intent(activity, AuthActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			if (sWeiboData != null) {
				doAuth(sWeiboData);
			} else {
				int shareType = getIntent().getIntExtra(SHARE_TYPE, 0);
				WeiboCenter.getItemByType(this, shareType, this);
			}
		} catch (Exception e) {
			// Any failure while starting, such as a RemoteException from the data, closes the
			// activity.
			finish();
		}
	}

	/**
	 * 执行授权
	 */
	private void doAuth(IWeiboData weiboData) throws RemoteException {
		// Type numbers 1, 2, 12 and 8 select a handler; any other type closes the activity.
		switch (weiboData.getType()) {
		case 1:
			mWeibo = new SinaWeibo(this, weiboData);
			mWeibo.doAuth(sAuthListener);
			break;

		case 2:
			new TencentWB(this, weiboData).doAuth(sAuthListener);
			break;

		case 12:
			new WeiXin(this, sWeiboData).doAuth(sAuthListener);
			break;

		case 8:
			new QQ(this, weiboData).doAuth(sAuthListener);
			break;

		default:
			finish();
			break;
		}
	}

	@Override
	public void finish(IWeiboData weiboData) throws RemoteException {
		sWeiboData = weiboData;
		doAuth(sWeiboData);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (mWeibo != null) {
			// The result is forwarded once and the reference is then dropped, so a second result
			// is ignored.
			mWeibo.onActivityResult(requestCode, resultCode, data);
			mWeibo = null;
		}
	}
}
