/*
 * WebView client that mirrors page loading into the owning activity's fields and handlers.
 * Navigation requests go to the activity's interceptUrlLoad and then to overrideUrl. Page start
 * marks the page as loading and schedules the loading indicator. Page finish clears the loading
 * and error flags, dismisses the indicator, runs two scripts on the closeHome element and updates
 * the title. WebErrorClient sets isLoadError during a load, and onPageFinished reads it before
 * clearing it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalvotra.financessdk.app.activity.WebBaseActivity;

/**
 * WebView Client, 页面有任何跳转, 都会来这里
 */
public class WebBaseClient extends WebViewClient {
    final WebBaseActivity activity;

    public WebBaseClient(WebBaseActivity webBaseActivity) {
        super();
        this.activity = webBaseActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        boolean handled = false;
        try {
            // Whitespace is trimmed before either activity handler sees the URL.
            String trim = url.trim();
            // Set before either handler runs, even when neither one handles the URL.
            this.activity.isFromWebActivity = true;
            // overrideUrl is asked only when interceptUrlLoad returns false; a true result from
            // either stops the WebView from loading the URL itself.
            if (this.activity.interceptUrlLoad(webView, trim)
                    || this.activity.overrideUrl(webView, trim)) {
                handled = true;
            }
        } catch (Exception e) {
        }
        // Any exception, such as one from a null url, leaves handled false, so the WebView loads
        // the URL normally.
        return handled;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.activity.isLoading = true;
        this.activity.mCurrentUrl = url;

        // When online, SHOW_LOADING is delayed by 1000 ms; when offline, DISMISS_LOADING is sent at once.
        if (NetworkUtils.isNetworkAvailable()) {
            this.activity.mLoadingHandler.sendEmptyMessageDelayed(WebBaseActivity.SHOW_LOADING, 1000);
        } else {
            this.activity.mLoadingHandler.sendEmptyMessage(WebBaseActivity.DISMISS_LOADING);
        }

        super.onPageStarted(view, url, favicon);
        // Runs after the base call and resets the close-home state for each new page.
        this.activity.setIsCloseHome(false);
        this.activity.onWebPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        this.activity.isLoading = false;
        this.activity.mCurrentUrl = url;

        // 成功了就不需要显示错误页面
        if (this.activity.mIsReLoading && !this.activity.isLoadError) {
            this.activity.mllLoadingError.setVisibility(8);
        }

        // Both flags are cleared only after the check above, so each load is judged by its own
        // errors.
        this.activity.mIsReLoading = false;
        this.activity.isLoadError = false;
        this.activity.mLoadingHandler.sendEmptyMessage(WebBaseActivity.DISMISS_LOADING);

        this.activity.onWebPageLoadFinish(webView, url);
        // Points the page's closeHome link at the app's close scheme, then passes the element's
        // tag name to the page's window.web.close; both scripts run on mWebView, not on the
        // webView argument.
        this.activity.mWebView.loadUrl("javascript:document.getElementById('closeHome').setAttribute(\"href\",\"lanrovan://close\");");
        this.activity.mWebView.loadUrl("javascript:window.web.close(document.getElementById('closeHome').tagName);");

        // The title is replaced unless the launching intent set title_show_type to true; a missing
        // extra counts as false.
        if (!this.activity.getIntent().getBooleanExtra("title_show_type", false)) {
            this.activity.updateNavTitle(webView.getTitle());
        }
    }
}
