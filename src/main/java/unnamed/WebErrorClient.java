/*
 * Adds error handling to WebBaseClient: an SSL error or a load error sets the activity's
 * isLoadError and shows its error layout before the base handling runs. Because isLoadError is
 * then true, onPageFinished keeps that layout visible.
 */
package unnamed;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.jalvotra.financessdk.app.activity.WebBaseActivity;

/**
 * 网页异常时的逻辑
 */
public class WebErrorClient extends WebBaseClient {

    public WebErrorClient(WebBaseActivity activity) {
        super(activity);
        this.activity3 = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            this.activity3.isLoadError = true;
            this.activity3.mllLoadingError.setVisibility(View.VISIBLE);
            // For an SSL error, the default WebViewClient handling cancels the load.
            super.onReceivedSslError(view, handler, error);
        } catch (Exception e) {
            // Exceptions here are printed and dropped; the onReceivedError path has no such guard.
            e.printStackTrace();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        this.activity3.isLoadError = true;
        this.activity3.mllLoadingError.setVisibility(View.VISIBLE);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    /**
     * The same activity as the parent's field, held again for this subclass.
     */
    final WebBaseActivity activity3;
}
