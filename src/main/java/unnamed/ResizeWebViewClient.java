/*
 * Once the guide page finishes loading, resets the guide WebView's layout to full width and
 * content height, so it grows to fit its HTML inside the scroll view.
 */
package unnamed;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ResizeWebViewClient extends WebViewClient {
    final ValidationFragment outer;

    ResizeWebViewClient(ValidationFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ViewGroup.LayoutParams lp = outer.guideWebView.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        outer.guideWebView.setLayoutParams(lp);
    }
}
