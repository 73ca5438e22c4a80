/*
 * Runs the Tencent Weibo OAuth 1.0 login through WeiboTencent. doAuth fetches the authorise URL on
 * a worker thread, and showAuthorizePage shows it in a WebView dialog on the main thread. The
 * redirect that carries the verifier starts a second worker, which exchanges it and copies the
 * token, secret and user id into the data. Every outcome ends either in report or in the dialog's
 * cancel listener, and both finish the activity.
 */
package com.soltabex.share.Auth;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soltabex.aidl.IWeiboData;
import com.soltabex.share.R;
import com.soltabex.share.listener.ShareListener;

/**
 * Tencent Weibo authorisation by OAuth 1.0: fetches a request token, shows the authorise page,
 * and exchanges the verifier that the page hands back ("v=" in its query) for an access token,
 * which is stored in the data. Network steps run off the main thread. The asking screen is
 * closed once the answer is reported.
 */
public class TencentWB {

	private final Activity mActivity;
	private final IWeiboData mWeiboData;
	private final WeiboTencent mWeibo;
	private ShareListener mListener;

	public TencentWB(Activity activity, IWeiboData weiboData) throws RemoteException {
		mActivity = activity;
		mWeiboData = weiboData;
		mWeibo = new WeiboTencent(weiboData);
	}

	public void doAuth(ShareListener listener) {
		mListener = listener;
		new Thread() {
			@Override
			public void run() {
				try {
					final String url = mWeibo.getAuthorizeURL();
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							showAuthorizePage(url);
						}
					});
				} catch (RuntimeException e) {
					// A null message becomes "" because report treats null as success; "" later
					// shows the unknown-error text.
					report(e.getMessage() == null ? "" : e.getMessage());
				}
			}
		}.start();
	}

	private void showAuthorizePage(String url) {
		final Dialog dialog = new Dialog(mActivity);
		WebView webView = new WebView(mActivity);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, final String url) {
				final String query = Uri.parse(url).getEncodedQuery();
				if (query == null || !query.contains("v=")) {
					return false;
				}
				// The cancel listener is cleared first, so once the verifier is found the result
				// comes only from the exchange below.
				dialog.setOnCancelListener(null);
				dialog.dismiss();
				new Thread() {
					@Override
					public void run() {
						try {
							// The exchange of the verifier query runs off the main thread; false
							// means no access token was obtained.
							if (!mWeibo.getAccessToken(query)) {
								report(mActivity.getString(R.string.cs_not_auth));
								return;
							}
							mWeiboData.setToken(mWeibo.mOauthKey.getTokenKey());
							// The token secret is kept in the refresh-token slot of the data.
							mWeiboData.setRefreshToken(mWeibo.mOauthKey.getTokenSecrect());
							mWeiboData.setSourceAccount(mWeibo.getUserId());
							report(null);
						} catch (RuntimeException e) {
							report(e.getMessage() == null ? "" : e.getMessage());
						} catch (RemoteException e) {
							report(mActivity.getString(R.string.cs_AidlError));
						}
					}
				}.start();
				// Returning true stops the WebView from loading the redirect page.
				return true;
			}
		});
		// Cancelling the dialog, e.g. with Back, reports a user cancel and finishes the activity.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				if (mListener != null) {
					mListener.onCancel(mWeiboData);
				}
				mActivity.finish();
			}
		});
		dialog.setContentView(webView);
		webView.loadUrl(url);
		dialog.show();
	}

	/** Reports on the main thread: success when error is null. */
	private void report(final String error) {
		// Worker threads call this method, so the listener calls and finish are moved onto the
		// main thread.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mListener != null) {
					if (error == null) {
						mListener.onSuccess(mWeiboData);
					} else {
						mListener.onError(TextUtils.isEmpty(error)
								? mActivity.getString(R.string.cs_unknowError) : error, mWeiboData);
					}
				}
				mActivity.finish();
			}
		});
	}
}
