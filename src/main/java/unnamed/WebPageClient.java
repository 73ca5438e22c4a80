/*
 * Drives a BaseWebActivity from its web view's page events. onPageStarted records the url, hides
 * the option menu and share button and, unless a lock dialog is up, schedules two delayed tasks
 * that onPageFinished cancels. onReceivedError shows the network error layout and marks a reload
 * as pending, and onPageFinished reads that mark to decide whether to hide the layout.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalvotra.miaodai.app.activity.BaseWebActivity;

import java.util.Map;

public class WebPageClient extends WebViewClient {

    final BaseWebActivity activity;

    public WebPageClient(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url)
    {
        boolean handled = BaseWebActivity.shouldOverrideUrl(activity, webView, url);
        if(!handled)
        {
            Map headers = activity.getMessageCenter().getHeaders();
            webView.loadUrl(url, headers);
        }
        // Always returns true, so the web view never loads a url by itself: urls the activity
        // doesn't handle are loaded here with the API headers added.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        LogUtil.error("KuaiUrl:", url);
        BaseWebActivity.triggerNavigatorRefresh(activity);

        activity.setOptionMenuVisible(false);
        activity.setShareButtonVisible(false);

        // The result and js tasks fire after 1 and 20 seconds unless onPageFinished removes them
        // first. Neither is scheduled while the password dialogs are showing.
        if(!activity.isPeepDialogShowing())
        {
            BaseWebActivity.getMainHandler(activity).postDelayed(BaseWebActivity.getResultHandler(activity), 1000L);
            BaseWebActivity.getMainHandler(activity).postDelayed(BaseWebActivity.getJsHandler(activity), 20000L);
            try
            {
                Thread.sleep(150L);
            }
            catch(InterruptedException exception)
            {
                exception.printStackTrace();
            }
        }
        BaseWebActivity.setCurrentUrl(activity, url);

        activity.onPageStarted(view, url);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        LogUtil.error("PageFinish kuaiUrl:", url);

        activity.hideLoading();
        BaseWebActivity.getMainHandler(activity).removeCallbacks(BaseWebActivity.getResultHandler(activity));
        BaseWebActivity.getMainHandler(activity).removeCallbacks(BaseWebActivity.getJsHandler(activity));

        if(BaseWebActivity.getErrorNetworkLayout(activity) != null && BaseWebActivity.getErrorNetworkLayout(activity).getVisibility() == View.VISIBLE)
        {
            // After an error, the layout stays visible while a reload is pending.
            if(!BaseWebActivity.isReloadPending(activity))
            {
                ViewVisibilityUtils.hide(BaseWebActivity.getErrorNetworkLayout(activity));
                BaseWebActivity.setReloadPending(activity, false);
            }
        }
        // Cookies are copied from the web view on every finished page, before the activity's own
        // hook runs.
        CookieUtil.syncCookiesFromWebView();

        activity.onPageFinished(webView, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        ViewVisibilityUtils.show(BaseWebActivity.getErrorNetworkLayout(activity));
        BaseWebActivity.getWebNavigator(activity).execute("set");
        BaseWebActivity.setReloadPending(activity, true);
        activity.showToast("\u52A0\u8F7D\u7F51\u9875\u51FA\u9519");
    }
}
