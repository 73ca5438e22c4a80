/*
 * Chrome client that passes each page title the web view reports to the activity through
 * setPageTitle, after the default handling.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jalvotra.miaodai.app.activity.BaseWebActivity;

public class TitleChromeClient extends WebChromeClient {

    final BaseWebActivity activity;

    public TitleChromeClient(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        BaseWebActivity.setPageTitle(activity, title);
    }
}
