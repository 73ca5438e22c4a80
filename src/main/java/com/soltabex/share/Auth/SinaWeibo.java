/*
 * Runs Sina Weibo SSO login and posting through the Weibo SDK. doAuth and share store the
 * listener. Every outcome goes through report, which maps the SDK code to success, cancel or error
 * and finishes the activity. The caller must forward onActivityResult after doAuth, and
 * handleResponse after share, on the same instance, because those methods use the handler and
 * share API that the earlier calls create.
 */
package com.soltabex.share.Auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.soltabex.aidl.IWeiboData;
import com.soltabex.share.R;
import com.soltabex.share.listener.ShareListener;

/**
 * Sina Weibo: authorises login through the Weibo app (the asking activity hands its result to
 * onActivityResult) and posts through it (the Weibo app answers to the posting screen, which hands
 * the intent to handleResponse). The asking screen is closed once the answer is reported.
 */
public class SinaWeibo {

	private static final String SCOPE = "all";

	private final Activity mActivity;
	private final IWeiboData mWeiboData;
	private final String mAppKey;
	/**
	 * Created by doAuth; until then onActivityResult does nothing.
	 */
	private SsoHandler mSsoHandler;
	/**
	 * Created by share; until then handleResponse returns false.
	 */
	private IWeiboShareAPI mShareApi;
	private ShareListener mListener;

	public SinaWeibo(Activity activity, IWeiboData weiboData) throws RemoteException {
		mActivity = activity;
		mWeiboData = weiboData;
		mAppKey = weiboData.getAppKey();
	}

	public void doAuth(ShareListener listener) throws RemoteException {
		mListener = listener;
		mSsoHandler = new SsoHandler(mActivity,
				new WeiboAuth(mActivity, mAppKey, mWeiboData.getRedirectUrl(), SCOPE));
		mSsoHandler.authorize(new WeiboAuthListener() {

			@Override
			public void onComplete(Bundle values) {
				try {
					// Token, refresh token and uid are written one after another; a remote failure
					// partway leaves the earlier fields set and reports an error.
					mWeiboData.setToken(values.getString("access_token"));
					mWeiboData.setRefreshToken(values.getString("refresh_token"));
					mWeiboData.setSourceAccount(values.getString("uid"));
					String expiresIn = values.getString("expires_in");
					// A missing expiry leaves the stored expiry as it was; "3600" gives the
					// current time plus 3,600,000 ms.
					if (!TextUtils.isEmpty(expiresIn)) {
						mWeiboData.setExpiresTime(System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L);
					}
					// Saving comes only after all fields are set, and before success is reported.
					mWeiboData.save();
					report(BaseResponse.ERR_OK, null);
				} catch (RemoteException e) {
					report(BaseResponse.ERR_FAIL, mActivity.getString(R.string.cs_AidlError));
				}
			}

			@Override
			public void onWeiboException(WeiboException e) {
				report(BaseResponse.ERR_FAIL, e.getMessage());
			}

			@Override
			public void onCancel() {
				report(BaseResponse.ERR_CANCEL, null);
			}
		});
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mSsoHandler != null) {
			mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * Hands a post to the Weibo app; without it the listener gets an error at once.
	 */
	public void share(String text, String imagePath, ShareListener listener) {
		mListener = listener;
		// A new share API is made and registered on every share, replacing the one that
		// handleResponse reads.
		mShareApi = WeiboShareSDK.createWeiboAPI(mActivity, mAppKey);
		mShareApi.registerApp();
		SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.text = text;
		request.imagePath = imagePath;
		// A refused request is reported at once; otherwise the result waits for handleResponse.
		if (!mShareApi.sendRequest(mActivity, request)) {
			report(BaseResponse.ERR_FAIL, mActivity.getString(R.string.cs_weibo_prompt_share_error));
		}
	}

	/**
	 * Reads the Weibo app's answer to a post; false when the intent holds none.
	 */
	public boolean handleResponse(Intent intent) {
		return mShareApi != null && mShareApi.handleWeiboResponse(intent, new IWeiboHandler.Response() {

			@Override
			public void onResponse(BaseResponse response) {
				// The answer's code passes straight to report, so OK and cancel are mapped the
				// same way as for authorisation.
				report(response.errCode, response.errMsg);
			}
		});
	}

	private void report(int errCode, String errMsg) {
		if (mListener != null) {
			if (errCode == BaseResponse.ERR_OK) {
				mListener.onSuccess(mWeiboData);
			} else if (errCode == BaseResponse.ERR_CANCEL) {
				mListener.onCancel(mWeiboData);
			} else {
				// Any code other than OK or cancel counts as an error, with the SDK's message or
				// else the unknown-error text.
				mListener.onError(TextUtils.isEmpty(errMsg)
						? mActivity.getString(R.string.cs_unknowError) : errMsg, mWeiboData);
			}
		}
		// Finishes the activity even when there is no listener.
		mActivity.finish();
	}
}
