/*
 * Callbacks for the outcome of a share or an authorisation; each also receives the IWeiboData it
 * ran with, which can be null when a screen failed before it had any.
 */
package com.soltabex.share.listener;

import com.soltabex.aidl.IWeiboData;

/**
 * Result of a share or an authorisation, with the platform data it ran on.
 */
public interface ShareListener {

	void onSuccess(IWeiboData weiboData);

	void onError(String desc, IWeiboData weiboData);

	void onCancel(IWeiboData weiboData);
}
