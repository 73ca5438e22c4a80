/*
 * Shows a page whose URL arrives in the launching Intent, in a full-screen WebView. Once the views
 * are bound, initWebView configures the WebView and gives this activity to WebPageClient2. The
 * public onPageStarted, onPageFinished, shouldOverrideUrlLoading and onReceivedSslError methods
 * take the same arguments as WebViewClient page callbacks. onPageFinished points two page links at
 * internal-scheme URIs, which shouldOverrideUrlLoading then intercepts. The static isCloseHome
 * flag decides whether Back leaves the activity or moves back through the WebView history.
 */
package com.jalvotra.miaodai.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.jalvotra.miaodai.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import unnamed.WebPageClient2;
import unnamed.JsCloseBridge;
import unnamed.StringUtils;
import unnamed.JsInterfaceChromeClient;

@EActivity(R.layout.activity_base_webview)
public class WebActivity extends BaseActivity {
    @Override
    public boolean needLogin() {
        return false;
    }

    @ViewById(R.id.wbWebWindow)
    WebView webView;

    @ViewById(R.id.pbLoading)
    ProgressBar loadingView;
    /**
     * Static, so one value is shared by every instance; it is overwritten whenever a page starts.
     */
    private static boolean isCloseHome = false;

    @SuppressLint("SetJavaScriptEnabled")
    @AfterViews
    void initWebView() {
        getTitleBar().setVisible(false);
        WebSettings ws = webView.getSettings();
        ws.setSupportZoom(true);
        ws.setUseWideViewPort(true);
        ws.setJavaScriptEnabled(true);
        // Both calls exist only from API 11. Removing these names keeps page JavaScript from
        // reaching any objects registered under them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ws.setDisplayZoomControls(false);
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
        webView.setWebViewClient(new WebPageClient2(this, this, loadingView));
        webView.setWebChromeClient(new JsInterfaceChromeClient("web", JsCloseBridge.class));
        loadUrlFromIntent();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadUrlFromIntent() {
        Intent i = getIntent();
        // A missing Intent or a missing "pushOpenUrl" extra gives null, and the activity closes
        // instead of showing an empty page.
        String url = i == null ? null : i.getStringExtra("pushOpenUrl");
        if (url == null) {
            finish();
        } else {
            if (!URLUtil.isNetworkUrl(url)) {
                url = "http://common.lender.example/update.htm";
            }
            webView.loadUrl(url);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
        }
    }

    /**
     * Cancels the load on every SSL error, so a page with a certificate problem is not shown.
     */
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    /**
     * The closeHome link calls onBackPressed, a URL containing "tel:" opens the dialer, and the
     * inventothers link passes through; all three return false. Lanrovan URIs return true because
     * handleLanrovanUri always returns false. Every other URL, and any URL that throws while being
     * handled, also returns true.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            Uri uri = Uri.parse(url);
            if ("lanrovanInternal".equalsIgnoreCase(uri.getScheme()) && "closeHome".equalsIgnoreCase(uri.getHost())) {
                onBackPressed();
                return false;
            }
            if ("lanrovan".equalsIgnoreCase(uri.getScheme())) {
                return !handleLanrovanUri(uri);
            }

            if (url.contains("tel:")) {
                final Context context = getActivityContext();
                if (context != null) {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_DIAL, uri));
                    } catch (Exception e) {
                        getToastHelper().show(R.string.errSystem);
                    }
                }
                return false;
            }
            if ("lanrovanInternal".equalsIgnoreCase(uri.getScheme()) && "inventothers".equalsIgnoreCase(uri.getHost())) {
                return false;
            }

        } catch (Throwable ignored) {
            return true;
        }
        return true;
    }

    private boolean handleLanrovanUri(Uri uri) {
        if (uri == null || !StringUtils.isEmpty(uri.getHost())) {

        }
        return false;
    }

    public void onPageFinished(WebView view, String url) {
        // Points the elements with ids closeHome and inventothers at lanrovanInternal URIs, so
        // taps on them reach shouldOverrideUrlLoading.
        String script = "javascript:document.getElementById('closeHome').href=\"lanrovanInternal://closeHome\";javascript:document.getElementById('inventothers').href=\"lanrovanInternal://inventothers\";";
        webView.loadUrl(script);
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        String fragment = Uri.parse(url).getFragment();
        // Only a "close" fragment sets the flag: "page.htm#close" gives true, while "page.htm#top"
        // or no fragment gives false.
        setIsCloseHome(fragment != null && fragment.equals("close"));
    }

    @JavascriptInterface
    public static void setIsCloseHome(boolean isCloseHome) {
        WebActivity.isCloseHome = isCloseHome;
    }

    /**
     * When the flag is set, Back closes the activity even if there is history; otherwise it goes
     * back one page until the history runs out.
     */
    protected void onBackPressed2() {
        if (isCloseHome) {
            onBackPressed();
        } else if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes Back so that onBackPressed2 decides what happens; other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed2();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // webView is null if the views were never bound.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
