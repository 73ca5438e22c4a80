/*
 * Builds WeChat share and login requests and reports WeChat's answers to a ShareListener, together
 * with the IWeiboData. share or doAuth stores the listener, builds the request and passes it to
 * send. send stamps a transaction, checks that WeChat can take the request and closes the asking
 * activity whatever the outcome. The answer arrives in onResp on another instance, which must get
 * its listener through setListener before the answer is handed to it. Subclasses only pick the
 * scene.
 */
package com.soltabex.share.Auth;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.RemoteException;
import android.text.TextUtils;

import com.soltabex.aidl.IWeiboData;
import com.soltabex.share.R;
import com.soltabex.share.ShareData;
import com.soltabex.share.listener.ShareListener;
import com.soltabex.share.util.Helper;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

/**
 * Sends a share or an authorisation request to WeChat with the app key of the data and closes
 * the screen that asked. WeChat answers through the app's WXEntryActivity, which hands the answer
 * to a new instance whose listener it sets; that instance reports it and closes the entry screen.
 */
public abstract class BaseWeiXinShare implements IWXAPIEventHandler {

	/**
	 * Side in pixels of the thumbnail; the picture is scaled to exactly this square, so its aspect
	 * ratio is not kept.
	 */
	private static final int THUMB_SIZE = 100;

	protected final Activity mActivity;
	protected final IWeiboData mWeiboData;
	protected final IWXAPI mApi;
	/**
	 * Not final: share and doAuth replace it on each call, and an instance made to receive an
	 * answer gets it through setListener.
	 */
	protected ShareListener mListener;

	public BaseWeiXinShare(Activity activity, IWeiboData weiboData) throws RemoteException {
		mActivity = activity;
		mWeiboData = weiboData;
		String appKey = weiboData.getAppKey();
		mApi = WXAPIFactory.createWXAPI(activity, appKey, false);
		// Registering here means every request sent later from this instance goes out under this
		// key.
		mApi.registerApp(appKey);
	}

	/** WeChat scene the share goes to. */
	protected abstract int getScene();

	public void setListener(ShareListener listener) {
		mListener = listener;
	}

	public void doAuth(ShareListener listener) {
		mListener = listener;
		SendAuth.Req req = new SendAuth.Req();
		// Asks for the user-info scope, with the package name carried as the request state.
		req.scope = "snsapi_userinfo";
		req.state = mActivity.getPackageName();
		send(req);
	}

	public void share(ShareData shareData, ShareListener listener) {
		mListener = listener;
		// A null share reports an error and returns before send, so in this case the activity is
		// not finished.
		if (shareData == null) {
			onError(mActivity.getString(R.string.cs_sharedata_must_not_null));
			return;
		}
		String imagePath = shareData.getLocalImagePath();
		boolean hasImage = !TextUtils.isEmpty(imagePath) && Helper.imageIsExist(imagePath);
		WXMediaMessage.IMediaObject media;
		// The media type follows a fixed priority: a link first, then an existing local picture,
		// then plain text. With both a link and a picture, the picture becomes only the thumbnail.
		if (!TextUtils.isEmpty(shareData.getUrl())) {
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = shareData.getUrl();
			media = webpage;
		} else if (hasImage) {
			WXImageObject image = new WXImageObject();
			image.imagePath = imagePath;
			media = image;
		} else {
			WXTextObject text = new WXTextObject();
			text.text = shareData.getContent();
			media = text;
		}
		WXMediaMessage message = new WXMediaMessage(media);
		message.title = shareData.getTitle();
		message.description = shareData.getContent();
		// Decoding is skipped when there is no usable picture; a file that fails to decode leaves
		// the message without a thumbnail.
		Bitmap bitmap = hasImage ? BitmapFactory.decodeFile(imagePath) : null;
		if (bitmap != null) {
			message.thumbData = Helper.bmpToByteArray(
					Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true), true);
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.message = message;
		req.scene = getScene();
		send(req);
	}

	private void send(BaseReq req) {
		req.transaction = String.valueOf(System.currentTimeMillis());
		// A missing WeChat app and a refused send both report an error, and the activity is still
		// finished below.
		if (!mApi.isWXAppInstalled()) {
			onError(mActivity.getString(R.string.cs_weixinNotInstalledError));
		} else if (!mApi.sendReq(req)) {
			onError(mActivity.getString(R.string.cs_weixinNotSupport));
		}
		// WeChat answers to WXEntryActivity, so the screen that asked is done.
		mActivity.finish();
	}

	private void onError(String desc) {
		if (mListener != null) {
			mListener.onError(desc, mWeiboData);
		}
	}

	@Override
	public void onReq(BaseReq req) {
	}

	/**
	 * An authorisation answer stores its code as the token and source account of the data.
	 */
	@Override
	public void onResp(BaseResp resp) {
		try {
			switch (resp.errCode) {
			// Only an authorisation answer carries a code; a share answer succeeds with the data
			// unchanged.
			case BaseResp.ErrCode.ERR_OK:
				if (resp instanceof SendAuth.Resp) {
					String code = ((SendAuth.Resp) resp).code;
					mWeiboData.setToken(code);
					mWeiboData.setSourceAccount(code);
				}
				if (mListener != null) {
					mListener.onSuccess(mWeiboData);
				}
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				if (mListener != null) {
					mListener.onCancel(mWeiboData);
				}
				break;
			// Any other code reports WeChat's own message, or the library's unknown-error text
			// when WeChat gives none.
			default:
				onError(TextUtils.isEmpty(resp.errStr)
						? mActivity.getString(R.string.cs_unknowError) : resp.errStr);
				break;
			}
		} catch (RemoteException e) {
			// Writing the code into IWeiboData goes through the remote interface, which is what
			// can throw here.
			onError(mActivity.getString(R.string.cs_AidlError));
		}
		// Runs after every branch, including the remote failure, so the entry screen is always
		// closed.
		mActivity.finish();
	}
}
