/*
 * Shows a forum web page with back, close and refresh buttons. Any URL whose host is "close"
 * finishes the activity instead of being loaded.
 */
package com.jalvotra.financessdk.app.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import unnamed.LayoutIds2;
import unnamed.ViewIds2;

public class LanrovanForumActivity extends WebBaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutResId(){
        return LayoutIds2.fin_sdk_bbs_web_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(ViewIds2.btnBack).setOnClickListener(this);
        findViewById(ViewIds2.btnClose).setOnClickListener(this);
        findViewById(ViewIds2.btnBbsRefresh).setOnClickListener(this);
    }

    @Override
    public boolean overrideUrl(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // The flag is written for every URL, so it goes back to false when a non-closing URL
        // loads; for host "close" it becomes true, the activity finishes and true is returned so
        // the WebView does not load that URL.
        setIsCloseHome(host != null && host.equals("close"));
        if (getIsCloseHome()) {
            this.finish();
            return true;
        } else {
            return super.overrideUrl(view,url);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds2.btnClose) {
            finish();
        } else if (id == ViewIds2.btnBbsRefresh) {
            mWebView.reload();
        } else if (id == ViewIds2.btnBack) {
            onBackPressed();
        } else {
            // Views with any other id fall through to the base class's click handling.
            super.onClick(v);
        }
    }

    @Override
    protected boolean isInterceptForumUrl(){
        return false;
    }
}
