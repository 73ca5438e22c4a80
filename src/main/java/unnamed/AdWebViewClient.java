/*
 * Responds to WebView SSL and load errors on an AdDialogActivity: the load is marked as failed and
 * the error view is shown, and then WebBaseClient's own handling runs.
 */
package unnamed;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.jalvotra.financessdk.app.activity.AdDialogActivity;

public class AdWebViewClient extends WebBaseClient {

    public AdWebViewClient(AdDialogActivity activity) {
		super(activity);
		// This holds the same activity that is passed to super, typed as AdDialogActivity so that
		// errorView and setLoadFailed can be reached.
		this.activity2 = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            // certificate errors are never skipped; the default handling cancels the load
            AdDialogActivity.setLoadFailed(activity2, true);
            activity2.errorView.setVisibility(View.VISIBLE);
            super.onReceivedSslError(view, handler, error);
			
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // This path is not wrapped in a try block the way the SSL path is, so an exception here
        // reaches the caller.
        AdDialogActivity.setLoadFailed(activity2, true);
        activity2.errorView.setVisibility(View.VISIBLE);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    private final AdDialogActivity activity2;
}
