/*
 * Static entry point for the host app: each method passes its arguments unchanged to
 * ChooseShareActivity or AuthActivity.
 */
package com.soltabex.share;

import android.app.Activity;

import com.soltabex.aidl.IWeiboData;
import com.soltabex.share.activity.AuthActivity;
import com.soltabex.share.activity.ChooseShareActivity;
import com.soltabex.share.listener.ShareListener;

/**
 * Entry of the share library for the app: sharing through the grid, by SMS, and authorisation.
 */
public class ShareController {

	public static void openShareDialog(Activity activity, ShareData shareData,
			IWeiboData weiboData, ShareListener shareListener) {
		ChooseShareActivity.openShareDialog(activity, shareData, weiboData, shareListener);
	}

	public static void openShareToSMS(Activity activity, ShareData shareData) {
		ChooseShareActivity.openShareToSMS(activity, shareData);
	}

	/**
	 * Authorisation takes the platform keys from weiboData and goes through AuthActivity.
	 */
	public static void doAuth(Activity activity, IWeiboData weiboData, ShareListener authListener) {
		AuthActivity.doAuth(activity, weiboData, authListener);
	}
}
