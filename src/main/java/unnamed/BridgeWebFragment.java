/*
 * url, webView and getHeaders come from WvBaseWebFragment. newInstance stores the address under
 * "from_url", and onActivityCreated loads it once with headers. JS calls go through a
 * WvWebViewFragment$1 handler. On navigation, http and https stay in the WebView, links LinkRouter
 * accepts go to LinkLauncher, and anything else goes to the system through ACTION_VIEW. goBack
 * closes the screen instead of stepping back when backToClose is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.lanrovan.wacwebview.WvBaseWebFragment;
import com.lanrovan.wacwebview.WvWebViewActivity;
import com.lanrovan.wacwebview.WvWebViewFragment$1;
import com.lanrovan.wacwebview.jsbridge.handler.BaseJsCallHandler;

/**
 * The web page of WvWebViewActivity: loads its "from_url", answers the page's JS calls, opens
 * other pages in a new screen and app links natively, and can turn back into close.
 */
public class BridgeWebFragment extends WvBaseWebFragment {

    private boolean backToClose;

    public static BridgeWebFragment newInstance(String url) {
        BridgeWebFragment fragment = new BridgeWebFragment();
        Bundle args = new Bundle();
        // The same key that openInNewPage puts on WvWebViewActivity's intent.
        args.putString("from_url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads only for a fresh start with a visible WebView, so a restored fragment does not
        // load the page again.
        if (webView != null && webView.getVisibility() == android.view.View.VISIBLE && savedInstanceState == null) {
            webView.loadUrl(url, getHeaders());
        }
    }

    @Override
    public BaseJsCallHandler createJsCallHandler(WebView webView) {
        // Each WebView gets its own handler, tied to this fragment.
        return new WvWebViewFragment$1(this, webView);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String targetUrl) {
        String scheme = Uri.parse(targetUrl).getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            // Returning false lets the WebView load web links itself.
            return false;
        }
        if (LinkRouter.canHandle(targetUrl)) {
            LinkLauncher.openLink(getActivity(), targetUrl, null);
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)));
            } catch (Exception e) {
                // When no app takes the link, the exception is logged and the page stays where it
                // is.
                Logger.e(getClass().getSimpleName(), "no app for " + targetUrl);
            }
        }
        // Every non-web link is claimed, even when nothing opened it, so the WebView never tries
        // to load it.
        return true;
    }

    @Override
    public boolean goBack() {
        if (backToClose) {
            // With the flag set, back closes the whole screen instead of walking the page history.
            finishActivity();
            return true;
        }
        return super.goBack();
    }

    public void setBackToClose(boolean backToClose) {
        this.backToClose = backToClose;
    }

    public static void setBackToCloseFlag(BridgeWebFragment fragment, boolean backToClose) {
        fragment.setBackToClose(backToClose);
    }

    public static FragmentHost getNavHost(BridgeWebFragment fragment) {
        Activity activity = fragment.getActivity();
        // Null when the host activity isn't a FragmentHost, or when the fragment is detached and
        // getActivity() is null.
        return activity instanceof FragmentHost ? (FragmentHost) activity : null;
    }

    public void openInNewPage(String url) {
        // Each call opens a new activity with its own fragment rather than navigating this page.
        startActivity(new Intent(getActivity(), WvWebViewActivity.class).putExtra("from_url", url));
    }

    /** A page opened from this one came back: on success this page loads again, to show what changed. */
    public void callbackToJs(int resultCode) {
        // Other result codes, and a missing WebView, leave the page as it is.
        if (resultCode == Activity.RESULT_OK && webView != null) {
            webView.reload();
        }
    }
}
