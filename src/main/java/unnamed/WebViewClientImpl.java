/*
 * Decides where links clicked in the web activity's WebView go and passes page-finished and
 * load-error events to the activity. It holds the activity only through a weak reference, so the
 * client never keeps it alive. Each callback first checks that the activity still exists and is
 * not finishing.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanrovan.android.messagecentersdk.WebActivity;

import java.lang.ref.WeakReference;

public class WebViewClientImpl extends WebViewClient {

    private final WeakReference<WebActivity> activityRef;

    /**
     * The listener argument is not used.
     */
    public WebViewClientImpl(WebActivity activity, WebBackClickListener listener) {
        this(activity);
    }


    private WebViewClientImpl(WebActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = null;
        try {
            uri = Uri.parse(url);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        boolean activityHandled = false;
        final WebActivity activity = activityRef.get();
        // When the activity is gone or finishing, the URL is left to the WebView.
        if (activity == null || activity.isFinishing()) return false;

        // Uri.parse on a null URL throws the caught NullPointerException, which leaves uri null.
        if (uri == null) {
            return false;
        }

        // Links that isHttpScheme accepts and isPopup rejects load in this view and return false.
        // Two custom scheme and host pairs, compared without regard to case, close the screen.
        // Everything else goes to LinkIntentResolver: its intent is started when it resolves, and
        // otherwise the URL loads in this view.
        if (!LinkIntentResolver.isPopup(uri) && LinkIntentResolver.isHttpScheme(uri.getScheme())) {
            view.loadUrl(url);
        } else if ("lanrovanInternal".equalsIgnoreCase(uri.getScheme())
                && "closeHome".equalsIgnoreCase(uri.getHost())) {
            activity.onBackPressed();
            activityHandled = true;
        } else if ("lanrovan".equalsIgnoreCase(uri.getScheme())
                && "close".equalsIgnoreCase(uri.getHost())) {
            activity.onBackPressed();
            activityHandled = true;
        } else {
            LinkIntentResolver resolver = new LinkIntentResolver(activity, url);
            boolean resolved = resolver.resolveIntent();
            if (resolved) {
                if (resolver.getIntent() != null) {
                    activity.startActivity(resolver.getIntent());
                }
                activityHandled = true;
            } else {
                view.loadUrl(url);
            }
        }
        return activityHandled;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        WebActivity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            activity.onPageLoaded();
            // The superclass call also runs only while the activity is alive.
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        // The superclass runs first, and the activity shows its error view only if it is still
        // present.
        super.onReceivedError(view, errorCode, description, failingUrl);
        WebActivity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            activity.showError();
        }
    }
}
