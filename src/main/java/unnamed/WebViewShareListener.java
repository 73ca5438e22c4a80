/*
 * Extends the toast listener to report share results back to a web page. When the host is a
 * WvWebViewActivity with a live web view, it calls the page's JavaScript callback with status 1 on
 * success and 0 on cancel or error.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.lanrovan.wacwebview.WvWebViewActivity;
import com.soltabex.aidl.IWeiboData;

public class WebViewShareListener extends ShareResultListener {
    private Context hostContext;

    public WebViewShareListener(Activity host) {
        // Kept as a Context; only a WvWebViewActivity host gets the JavaScript callback, and any
        // other host gets only the toasts.
        hostContext = host;
    }

    @Override
    public void onSuccess(IWeiboData weiboData) {
        super.onSuccess(weiboData);
        if (hostContext instanceof WvWebViewActivity) {
            WebView webView = ((WvWebViewActivity) hostContext).getWebView();
            // With no web view, only the toast from super appears.
            if (webView != null) {
                webView.loadUrl("javascript:wacClient_callback({status:1});");
            }
        }
    }

    @Override
    public void onCancel(IWeiboData weiboData) {
        super.onCancel(weiboData);
        if (hostContext instanceof WvWebViewActivity) {
            WebView webView = ((WvWebViewActivity) hostContext).getWebView();
            if (webView != null) {
                // Cancel and error send the same status 0, so the page cannot tell them apart.
                webView.loadUrl("javascript:wacClient_callback({status:0});");
            }
        }
    }

    @Override
    public void onError(String errorMessage, IWeiboData weiboData) {
        super.onError(errorMessage, weiboData);
        if (hostContext instanceof WvWebViewActivity) {
            WebView webView = ((WvWebViewActivity) hostContext).getWebView();
            if (webView != null) {
                webView.loadUrl("javascript:wacClient_callback({status:0});");
            }
        }
    }
}
