/*
 * Moves result delivery onto the Android main thread. BaseCallback hooks are overridden to post
 * onLoadSuccess or onException through a Handler bound to the main Looper.
 */
package com.lanrovan.idl.android;

import android.os.Handler;
import android.os.Looper;

import com.lanrovan.idl.client.BaseCallback;
import com.lanrovan.idl.service.ResultError;

public abstract class MTCallback<T> extends BaseCallback<T> {
	
	/**
	 * Bound to the main Looper explicitly, so the callback may be created on any thread.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());

	@Override
	public void caught(final ResultError error, final Throwable throwable) {
		// The base hook runs first on the calling thread, before the posted UI callback.
		super.caught(error, throwable);
		
		mHandler.post(new Runnable() {
			
			@Override
			public void run() {
				onException(error, throwable);
			}
		});
	}
	
	@Override
	public void onSuccess(final T result) {
		
		mHandler.post(new Runnable() {
			
			@Override
			public void run() {
				onLoadSuccess(result);
			}
		});
		
	}
	
	public abstract void onLoadSuccess(T t);
	
	public abstract void onException(ResultError error, Throwable throwable);
	
}
