/*
 * Base for screens that show a single web page in the shared frame. onCreate inflates the browser
 * layout, then configures the WebView: it enables JavaScript and DOM storage, turns zoom off, and
 * hands the view to the subclass's setupWebView. Next it fills a header map with device id, market
 * code, app version and platform from AppEnvironment. Only then does it load the start URL with
 * those headers. A start URL that is not an http or https URL closes the screen with a toast. On
 * destroy the decor view is emptied and the WebView is torn down.
 */
package com.lanrovan.android.loginregistersdk.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppContext2;
import unnamed.AppEnvironment;
import unnamed.DebugLog;
import unnamed.LayoutResIds;
import unnamed.StringResources;
import unnamed.ViewResIds;

public abstract class LrBaseWebActivity extends LrBaseActivity {
    private static final String TAG = LrBaseWebActivity.class.getSimpleName();

    private WebView webView;
    /**
     * Sent with the first load only; later navigations done through the WebViewClient do not get
     * these headers from this code.
     */
    private Map<String, String> extraHeaders = new HashMap<String, String>();


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initWebView, because the WebView is looked up inside the content area
        // that this call creates.
        setContentView(LayoutResIds.lr_act_browser);
        initWebView();
        // Runs after initWebView, so the settings, the subclass's client and the headers are all
        // in place before the first request.
        finishAuthorization();
    }

    /**
     * 返回首次加载的URL，子类可重写
     */
    protected String getStartUrl() {
        Intent intent_ = getIntent();
        return intent_.getStringExtra("extra-start-url");
    }

    private void finishAuthorization() {
        String base = getStartUrl();
        // URLUtil.isNetworkUrl is false for null, empty and non-http(s) strings, so a missing
        // "extra-start-url" extra also takes the finish branch.
        if (URLUtil.isNetworkUrl(base)) {
            DebugLog.debug(TAG, "first load url = " + base);
            webView.loadUrl(base, extraHeaders);
        } else {
            finish();
            AppContext2.showToast(StringResources.lr_bad_url);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView = (WebView) findViewById(ViewResIds.webView);
        configureWebSettings();
        addDeviceHeaders();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void configureWebSettings() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        //  web页面Javascript新开窗口可用
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // removeJavascriptInterface exists only from API 11, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            //   移除系统注入的JavaScript接口
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
        }
        // 关闭内置缩放控件
        settings.setBuiltInZoomControls(false);
        // 不支持缩放
        settings.setSupportZoom(false);
        // 支持viewport
        settings.setUseWideViewPort(true);
        //初始获取焦点
        settings.setNeedInitialFocus(true);
        settings.setDomStorageEnabled(true);
        // Subclass hook; it runs after the built-in settings, so a subclass can override any of
        // them.
        setupWebView(webView);
    }

    /**
     * 当继承{@link LrBaseWebActivity}并使用WebView展示网页时，在这个回调方法里配置WebView，
     * 例如设置WebViewClient
     */
    protected abstract void setupWebView(WebView webView);

    /**
     * Adds custom HTTP headers to the resource requests for this WebView.
     */
    private void addDeviceHeaders() {
        if (extraHeaders == null) {
            extraHeaders = new HashMap<>();
        }
        AppEnvironment appEnv = AppEnvironment.getInstance();
        String deviceId_ = appEnv.getDeviceId();
        // Each header is added only when its value is non-empty, so the map may hold anywhere from
        // none to all four keys.
        if (!TextUtils.isEmpty(deviceId_)) {
            extraHeaders.put("X-DEVICEID", deviceId_);
        }
        String mc_ = appEnv.getMarketCode();
        if (!TextUtils.isEmpty(mc_)) {
            extraHeaders.put("X-MC", mc_);
        }
        String app_ver = appEnv.getVersionName();
        if (!TextUtils.isEmpty(app_ver)) {
            extraHeaders.put("X-APPVER", app_ver);
        }

        String platform = String.valueOf(appEnv.getPlatform());
        if (!TextUtils.isEmpty(platform)) {
            extraHeaders.put("X-PLATFORM", platform);
        }
    }


    public Map<String, String> getHeaders() {
        // Returns the live map, not a copy, so a caller that changes it changes what this activity
        // holds.
        return extraHeaders;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Emptying the decor view first detaches the WebView from the window before it is
            // destroyed.
            ViewGroup vGroup = (ViewGroup) getWindow().getDecorView();
            vGroup.removeAllViews();

            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            // Passing false clears only the in-memory cache and keeps disk cache files.
            webView.clearCache(false);
            webView.destroy();
            webView = null;
        }
    }
}
