/*
 * Web page screen configured entirely from intent extras. The title, the menu text and the menu id
 * come from the intent. The page loads with a BrowserWebViewClient. With no menu-id extra, the id
 * is -1, so the base class ignores menu taps.
 */
package com.lanrovan.android.loginregistersdk.activity;

import android.webkit.WebView;

import unnamed.BrowserWebViewClient;
import unnamed.PageName;
import unnamed.ViewResIds;

/**
 * 浏览器页面
 */
@PageName(value = "LrBrowserActivity")
public class LrBrowserActivity extends LrBaseWebActivity {

    @Override
    protected void hideActionBar() {
        super.hideActionBar();
        // Done here because the base onCreate calls this hook before the frame exists; the base
        // then shows the stored title.
        setTitle(getIntent().getStringExtra("extra-key-title"));
    }


    @Override
    protected String getMenuText() {
        return getIntent().getStringExtra("extra-key-menu-txt");
    }

    @Override
    protected int getMenuId() {
        return getIntent().getIntExtra("extra-key-menu-d", -1);
    }

    @Override
    protected void onMenuItemClick(int menuId) {
        if (ViewResIds.menu_change_user == menuId) {

        }
    }

    @Override
    protected void setupWebView(WebView webView) {
        webView.setWebViewClient(new BrowserWebViewClient(this, null));
    }
}
