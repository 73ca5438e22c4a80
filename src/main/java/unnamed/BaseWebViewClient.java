/*
 * Feeds WebView events back into a BaseWebFragment's shared fields and hooks. It routes every
 * navigation through the fragment and schedules the loading dialog when a page starts. When a page
 * finishes, it cancels the dialog and clears the error overlay. It shows the overlay on load
 * errors and cancels loads that have certificate errors.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BaseWebViewClient extends WebViewClient {
    final BaseWebFragment fragment;

    BaseWebViewClient(final BaseWebFragment m) {
        fragment = m;
    }

    @Override
    // 链接先交给fragment处理，未处理的带请求头在本WebView中加载
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // Always returns true, so the WebView never navigates on its own: any URL the fragment
        // does not handle is loaded again here with the API request headers.
        if (!fragment.shouldOverrideUrl(view, url)) {
            view.loadUrl(url, fragment.getApiService().getHeaders());
        }
        return true;
    }

    @Override
    // 在页面加载开始时调用
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // 页面正在加载中
        fragment.pageLoading = true;
        // 页面延时1s加载栏，若1s内没完成加载，则显示加载栏
        fragment.handler.postDelayed(fragment.progressRunnable, 1000L);
        // 20s后仍未加载完成则隐藏加载栏
        fragment.handler.postDelayed(fragment.timeoutRunnable, 20000L);
        // 设置当前页面url
        fragment.currentUrl = url;
        // currentUrl is set before the subclass hook runs, so a reload called from onPageStarted
        // already targets this page.
        fragment.onPageStarted(url);
    }

    @Override
    // 在页面加载结束时调用
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        // 隐藏加载栏
        fragment.hideLoading();
        // delayed at 1000ms
        fragment.handler.removeCallbacks(fragment.progressRunnable);
        // delayed at 20000ms
        fragment.handler.removeCallbacks(fragment.timeoutRunnable);
        // 隐藏网络错误页面
        if (fragment.netErrorView != null
                && fragment.netErrorView.getVisibility() == View.VISIBLE
                && !fragment.netErrorShown) {
            // Only an overlay left over from an earlier failure is hidden; when this load itself
            // reported an error, netErrorShown keeps the overlay visible.
            ViewVisibilityUtils.hide(fragment.netErrorView);
            fragment.netErrorShown = false;
        }
        fragment.pageLoading = false;
        fragment.onPageLoaded(url);
    }

    @Override
    // 加载出错时调用，如无网络
    public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // 显示错误页面
        ViewVisibilityUtils.show(fragment.netErrorView);
        fragment.netErrorShown = true;
    }

    @Override
    // 证书校验失败时取消加载
    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
        // Any certificate error stops the load; no path lets it proceed.
        if (handler != null) {
            handler.cancel();
        }
    }
}
