/*
 * Null-tolerant forwarder: callers can wrap a listener that may be null and call all three results
 * without checks, and each result passes through unchanged with its arguments.
 */
package com.soltabex.share.listener;

import com.soltabex.aidl.IWeiboData;

/**
 * Hands each result on to the wrapped listener, if there is one.
 */
public class ShareListenerWrapper implements ShareListener {

	/**
	 * May be null; then every call does nothing.
	 */
	private final ShareListener mListener;

	public ShareListenerWrapper(ShareListener listener) {
		mListener = listener;
	}

	@Override
	public void onSuccess(IWeiboData weiboData) {
		if (mListener != null) {
			mListener.onSuccess(weiboData);
		}
	}

	@Override
	public void onError(String desc, IWeiboData weiboData) {
		if (mListener != null) {
			mListener.onError(desc, weiboData);
		}
	}

	@Override
	public void onCancel(IWeiboData weiboData) {
		if (mListener != null) {
			mListener.onCancel(weiboData);
		}
	}
}
