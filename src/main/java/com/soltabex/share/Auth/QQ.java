/*
 * Drives the Tencent QQ SDK for one activity. The constructor builds a Tencent instance with the
 * app key read over IWeiboData, and that read can throw RemoteException. doAuth logs in and stores
 * the answer in the same data, while share turns ShareData into QQ share parameters. Each answer
 * passes through ResultListener, which reports to the optional ShareListener and then finishes the
 * activity.
 */
package com.soltabex.share.Auth;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.soltabex.aidl.IWeiboData;
import com.soltabex.share.R;
import com.soltabex.share.ShareData;
import com.soltabex.share.listener.ShareListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ: shares to a friend and authorises login with the QQ app key of the data. The screen that
 * asked is closed once the answer is reported.
 */
public class QQ {

	protected final Activity mActivity;
	protected final IWeiboData mWeiboData;
	protected final Tencent mTencent;

	public QQ(Activity activity, IWeiboData weiboData) throws RemoteException {
		mActivity = activity;
		mWeiboData = weiboData;
		mTencent = Tencent.createInstance(weiboData.getAppKey(), activity);
	}

	/**
	 * A completed login stores its openid, token and expiry in the data and saves it.
	 */
	public void doAuth(final ShareListener listener) {
		mTencent.login(mActivity, "all", new ResultListener(listener) {

			@Override
			public void onComplete(Object response) {
				try {
					JSONObject json = (JSONObject) response;
					mWeiboData.setToken(json.optString("access_token"));
					mWeiboData.setSourceAccount(json.optString("openid"));
					// expires_in is in seconds: 7200 gives now plus 7,200,000 ms. A missing value
					// reads as 0, which sets the expiry to the current time.
					mWeiboData.setExpiresTime(System.currentTimeMillis()
							+ json.optLong("expires_in") * 1000L);
					mWeiboData.save();
					// Reported only after save, so the listener receives data that already holds
					// the new token. A RemoteException from any setter or from save becomes an
					// error report, which still finishes the activity.
					super.onComplete(response);
				} catch (RemoteException e) {
					onError(new UiError(-1, mActivity.getString(R.string.cs_AidlError), null));
				}
			}
		});
	}

	public void share(ShareData shareData, ShareListener listener) {
		// A null ShareData reports an error and finishes the screen without calling QQ.
		if (shareData == null) {
			new ResultListener(listener).onError(
					new UiError(-1, mActivity.getString(R.string.cs_sharedata_must_not_null), null));
			return;
		}
		Bundle params = new Bundle();
		params.putString(Tencent.KEY_TITLE, shareData.getTitle());
		params.putString(Tencent.KEY_SUMMARY, shareData.getContent());
		params.putString(Tencent.KEY_TARGET_URL, shareData.getUrl());
		// An empty or null image path leaves the local-image key out of the parameters.
		if (!TextUtils.isEmpty(shareData.getLocalImagePath())) {
			params.putString(Tencent.KEY_IMAGE_LOCAL_URL, shareData.getLocalImagePath());
		}
		send(params, new ResultListener(listener));
	}

	protected void send(Bundle params, IUiListener listener) {
		mTencent.shareToQQ(mActivity, params, listener);
	}

	/** Hands the QQ answer on to the share listener. */
	class ResultListener implements IUiListener {

		private final ShareListener mListener;

		ResultListener(ShareListener listener) {
			mListener = listener;
		}

		@Override
		public void onComplete(Object response) {
			// A null listener is allowed, and the activity finishes in all three outcomes.
			if (mListener != null) {
				mListener.onSuccess(mWeiboData);
			}
			mActivity.finish();
		}

		@Override
		public void onError(UiError error) {
			if (mListener != null) {
				// An empty or null SDK message is replaced by the cs_unknowError string.
				mListener.onError(TextUtils.isEmpty(error.errorMessage)
						? mActivity.getString(R.string.cs_unknowError) : error.errorMessage, mWeiboData);
			}
			mActivity.finish();
		}

		@Override
		public void onCancel() {
			if (mListener != null) {
				mListener.onCancel(mWeiboData);
			}
			mActivity.finish();
		}
	}
}
