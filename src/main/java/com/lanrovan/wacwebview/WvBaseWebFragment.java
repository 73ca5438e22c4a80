/*
 * Hosts a JsBridgeWebView inside a support Fragment and leaves the JS call handler and redirect
 * handling to subclasses. onCreateView reads the "from_url" argument and closes the host activity
 * when it is blank. Otherwise it records the URL, builds a fresh WebView and runs initWebView,
 * which applies settings, the user-agent suffix, the clients and the bridge, then calls the
 * onWebViewCreated hook. onDestroy tears the view down, and the other methods do nothing once
 * webView is null. A lazily created loading dialog and a weakly cached header map are the shared
 * state.
 */
package com.lanrovan.wacwebview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lanrovan.wacwebview.jsbridge.handler.BaseJsCallHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import unnamed.AppEnvironment;
import unnamed.ClickActionHandler;
import unnamed.FragmentWebViewClient;
import unnamed.FinanceWebChromeClient;
import unnamed.LoadingDialog2;
import unnamed.NetworkStatus;

/**
 * WebView页面碎片基类，负责WebView初始化及加载对话框等通用逻辑
 */
public abstract class WvBaseWebFragment extends Fragment implements DownloadListener {

    /**
     * Null before onCreateView and after onDestroy, so the public helpers check it before use.
     */
    public JsBridgeWebView webView; // webview控件
    private LoadingDialog2 loadingDialog; // 加载Loading
    public String url; // 当前url
    /**
     * Weakly held, so the map may be collected and is then rebuilt on the next getHeaders call.
     */
    private WeakReference<HashMap<String, String>> headersCache; // Header
    /**
     * Assigned only in initWebView when the network is available, so it stays null for a page
     * created offline.
     */
    public ClickActionHandler jsBridge; // JsBridge对象
    public String title; // 标题

    /**
     * 创建JS调用处理对象
     *
     * @param webView WebView 控件
     * @return JS调用处理对象
     */
    public abstract BaseJsCallHandler createJsCallHandler(WebView webView);

    /**
     * 重定向处理
     *
     * @param view     WebView
     * @param targetUl 重定向 URL
     * @return true 已处理重定向
     */
    public abstract boolean shouldOverrideUrlLoading(WebView view, String targetUl);

    /**
     * 设置Activity标题
     *
     * @param activityTitle 标题
     */
    private void setActivityTitle(String activityTitle) {
        // Ignores null or empty titles and a detached or finishing activity, where getActivity may
        // return null.
        if (!TextUtils.isEmpty(activityTitle) && isActivityAlive()) {
            Activity activity = getActivity();
            activity.setTitle(activityTitle);
        }
    }

    /**
     * Static entry point that lets other classes reach the private title setter.
     */
    public static void setFragmentTitle(WvBaseWebFragment fragment, final String activityTitle) {
        fragment.setActivityTitle(activityTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        String targetUl = bundle.getString("from_url");
        // A null argument becomes "" and whitespace is trimmed, so "   " counts as empty and
        // closes the page.
        targetUl = null == targetUl ? "" : targetUl.trim();

        // URL为空，在Activiy中关闭当前页面
        if (TextUtils.isEmpty(targetUl)) {
            finishActivity();
            // Returning null leaves the fragment with no view.
            return null;
        }
        // 记录当前URL
        this.url = targetUl;

        // 创建WebView控件前先删除掉之前的WebView
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        webView = new JsBridgeWebView(getActivity());
        initWebView(); // 初始化WebView
        return webView;
    }

    /**
     * 重写此方法可以对WebView控件进行额外的初始化设定
     *
     * @param newWebView 控件
     */
    protected void onWebViewCreated(WebView newWebView) {

    }

    /**
     * 初始化webview
     */
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    protected void initWebView() {
        // When offline the view is hidden and nothing below runs: no settings, no clients, no
        // jsBridge and no onWebViewCreated call.
        if (!NetworkStatus.isAvailable()) {
            webView.setVisibility(View.GONE);
            return;
        }


        fixXiaomiLayer();

        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);

        // 网页宽度自适应手机屏幕的大小
        settings.setUseWideViewPort(true);

        // Keeps the default agent and appends tokens for app version, platform, network type and
        // market code.
        settings.setUserAgentString(settings.getUserAgentString()
                + buildUserAgentSuffix());

        // removeJavascriptInterface exists only from API 11, so older devices skip these three
        // removals.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }

        // Downloads are routed to onDownloadStart below.
        webView.setDownloadListener(this);
        webView.setWebViewClient(new FragmentWebViewClient(this, null));
        webView.setWebChromeClient(new FinanceWebChromeClient(getActivity(), "web",
                WvBaseWebFragment$JavaScriptInterfaceForSafeJsWebView.class));

        // createJsCallHandler is the subclass hook and runs once per successful initWebView.
        jsBridge = new ClickActionHandler(getActivity(), webView, createJsCallHandler(webView));
        webView.setJsBridge(jsBridge);
        // Runs last so subclasses receive a fully configured view.
        onWebViewCreated(webView);
    }

    /**
     * 是否显示加载动画
     *
     * @return true 显示动画
     */
    private boolean isShowLoading() {
        // Defaults to true when the argument is absent.
        return getArguments().getBoolean("is_show_loading", true);
    }

    public HashMap<String, String> getHeaders() {
        // Request中这段东西可以重复使用
        HashMap<String, String> headers = null;
        // Builds the map when it was never built or has been collected. Otherwise it returns the
        // same instance, so a caller that edits it changes what later callers see.
        if (headersCache == null || headersCache.get() == null) {
            headers = new HashMap<String, String>(8);
            headers.put("X-APPVER", AppEnvironment.getInstance().getVersionName());
            headers.put("X-PLATFORM", String.valueOf(AppEnvironment.getInstance().getPlatform()));
            headers.put("X-MC", AppEnvironment.getInstance().getMarketCode());
            headers.put("X-DEVICEID", AppEnvironment.getInstance().getDeviceId());
            headersCache = new WeakReference<HashMap<String, String>>(headers);
        } else {
            headers = headersCache.get();
        }

        return headers;
    }

    private String buildUserAgentSuffix() {
        StringBuilder sb = new StringBuilder(32);
        sb.append(" lanrovan/").append(AppEnvironment.getInstance().getVersionName());
        sb.append(" platform/").append(AppEnvironment.getInstance().getPlatform());
        // Any connection that is not Wi-Fi is reported as "3g", for example mobile data gives "
        // net/3g".
        sb.append(" net/").append(NetworkStatus.isWifi() ? "wifi" : "3g");
        sb.append(" mc/").append(AppEnvironment.getInstance().getMarketCode());
        return sb.toString();
    }

    /**
     * 小米手机上关闭WebView的硬件加速
     */
    protected void fixXiaomiLayer() {
        if (null == webView) {
            return;
        }

        // Compares Build.BRAND without case and switches to a software layer only on API 11 and
        // above, where setLayerType exists.
        boolean isXioami = "Xiaomi".equalsIgnoreCase(Build.BRAND);
        if (isXioami && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Fragment生命周期，销毁WebView
     */
    @Override
    public void onDestroy() {
        if (webView != null) {
            // Hides the view and detaches its children before destroy. clearCache(false) clears
            // only the in-memory cache and leaves disk files.
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.clearCache(Boolean.FALSE);
            webView.destroy();
            // Nulling the field turns goBack, loadUrl and loadUpdatePage into no-ops afterwards.
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * 执行浏览器后退操作
     *
     * @return true 由Webview处理后退
     */
    public boolean goBack() {
        // Returns false when there is no history, so the caller can handle back itself.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * 加载指定URL
     *
     * @param targetUrl 指定URL
     */
    public void loadUrl(String targetUrl) {
        if (webView != null) {
            webView.loadUrl(targetUrl);
        }
    }

    /**
     * 关闭Activity
     */
    public void finishActivity() {
        if (isActivityAlive()) {
            getActivity().finish();
        }
    }

    /**
     * @return true Activity仍然存活
     */
    public boolean isActivityAlive() {
        Activity activity = getActivity();
        return activity != null && !activity.isFinishing();
    }

    @Override
    public void startActivity(Intent intent) {
        // Every startActivity from this fragment, including the download handler, goes through
        // startActivityForResult with request code 10000.
        startActivityForResult(intent, 10000);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    public void loadUpdatePage() {
        if (webView != null) {
            // Loads a fixed update page, and does nothing when there is no view.
            webView.loadUrl("https://common.site.example/update.htm");
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype, long contentLength) {
        try {
            // Hands the download URL to whatever app handles ACTION_VIEW. Any exception, such as
            // having no matching activity, is swallowed silently.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * 显示加载对话框
     */
    public void showLoading() {
        // An empty message keeps whatever text the dialog already shows.
        showLoadingMessage("");
    }

    /**
     * 使用@ResId显示加载对话框
     *
     * @param resId 文字资源ID
     */
    public void showLoadingResId(int resId) {
        showLoadingMessage(getString(resId));
    }

    /**
     * 显示加载对话框
     *
     * @param msg 显示文字
     */
    protected void showLoadingMessage(String msg) {
        // Skipped when the activity is gone or the "is_show_loading" argument is false.
        if (!isActivityAlive() || !isShowLoading()) {
            return;
        }
        //动画对象不存在，则创建
        if (loadingDialog == null) {
            // Created once and reused. Non-cancelable, so the back key cannot dismiss it.
            loadingDialog = new LoadingDialog2(getActivity());
            loadingDialog.setCancelable(false);
        }

        //设置动画文字
        if (!TextUtils.isEmpty(msg)) {
            loadingDialog.setMessage(msg);
        }

        //动画不可见则开启
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

    }

    /**
     * 隐藏加载对话框
     */
    public void hideLoading() {
        if (!isActivityAlive() || loadingDialog == null) {
            return;
        }

        if (loadingDialog.isShowing()) {
            // Clearing the reference means the next showLoadingMessage builds a new dialog. A
            // dialog that is not showing is kept.
            loadingDialog.dismiss();
            loadingDialog = null;
        }

    }
}
