package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanrovan.wacwebview.WvBaseWebFragment;

/**
 * The web fragment's page events: a loading dialog while a page loads, the page's title on the
 * screen once loaded, and its link handling.
 */
public class FragmentWebViewClient extends WebViewClient {

    private final WvBaseWebFragment fragment;
    private final WebViewClient next;

    public FragmentWebViewClient(WvBaseWebFragment fragment, WebViewClient next) {
        this.fragment = fragment;
        this.next = next;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (fragment.shouldOverrideUrlLoading(view, url)) {
            return true;
        }
        return next != null && next.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        fragment.url = url;
        fragment.showLoading();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.hideLoading();
        fragment.title = view.getTitle();
        WvBaseWebFragment.setFragmentTitle(fragment, fragment.title);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        fragment.hideLoading();
    }
}
