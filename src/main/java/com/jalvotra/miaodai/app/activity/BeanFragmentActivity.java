/*
 * Support FragmentActivity base that creates a BaseDelegate in onCreate through the overridable
 * createDelegate and forwards lifecycle callbacks to it. The delegate method called does not
 * always share the callback's name: onStart calls onEnterForeground, onStop calls
 * onLeaveForeground, onPause calls the delegate's onStop, onDestroy its onPause and
 * onUserLeaveHint its onStart.
 */
package com.jalvotra.miaodai.app.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import unnamed.BaseDelegate;

public class BeanFragmentActivity extends FragmentActivity {

	private BaseDelegate delegate;

	BaseDelegate createDelegate(Bundle savedInstanceState) {
		return new BaseDelegate(this);
	}

	BaseDelegate getDelegate() {
		return delegate;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		delegate = createDelegate(savedInstanceState);
		// delegate stays null until this line, so getDelegate returns null before onCreate.
		delegate.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		delegate.onPause();
		super.onDestroy();
	}

	/** 当App退到后台时，此方法会在onPause之前被调用 */
	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		delegate.onStart();
	}

	@Override
	protected void onStart() {
		super.onStart();
		delegate.onEnterForeground();
	}

	@Override
	protected void onStop() {
		super.onStop();
		delegate.onLeaveForeground();
	}

	@Override
	protected void onResume() {
		super.onResume();
		delegate.onResume();
	}

	@Override
	protected void onPause() {
		delegate.onStop();
		super.onPause();
	}
	
}
