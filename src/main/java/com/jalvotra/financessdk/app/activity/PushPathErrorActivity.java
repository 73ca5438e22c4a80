/*
 * Shows an update web page with the title hidden, built from a fixed address plus the common app
 * parameters. A page whose URL fragment is "close" sets the close-home flag when it starts
 * loading.
 */
package com.jalvotra.financessdk.app.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import unnamed.AppInfo;

public class PushPathErrorActivity extends WebBaseActivity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideTitle();
	}
	@Override
	protected String prepareUrl(){
		return "http://common.example/update.htm?"+AppInfo.getCommonParams();
	}
	@Override
	public void onWebPageStarted(WebView view, String url, Bitmap favicon) {
		super.onWebPageStarted(view, url, favicon);
		String fragment = Uri.parse(url).getFragment();
		setIsCloseHome(fragment != null && fragment.equals("close"));
	}

}
