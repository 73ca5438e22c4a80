/*
 * Keeps all navigation of the third-party login page inside its WebView. It closes the activity
 * when a page at the fixed user-action address starts or finishes loading. Any other finished page
 * starts a background thread that posts to the activity's bridge handler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanrovan.android.loginregistersdk.activity.LrThirdLoginWebActivity;

public class ThirdLoginWebViewClient extends WebViewClient {
  final LrThirdLoginWebActivity activity;

  private ThirdLoginWebViewClient(LrThirdLoginWebActivity activity) {
    this.activity = activity;
  }

  public ThirdLoginWebViewClient(LrThirdLoginWebActivity activity, ThirdLoginAccessMarker marker) {
    this(activity);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    DebugLog.debug("shouldOverrideUrlLoading", "url = " + url);
    // Loading the URL in the same view and returning true keeps the page from opening in an
    // external browser.
    view.loadUrl(url);
    return true;
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);

    // This check runs at page start, so the activity can close before the page renders.
    if ("http://www.service.example/user/user.action".equals(url)) {
      activity.finish();
    }
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);

    // A null view also closes the activity, and the return skips the thread start.
    if (view == null || "http://www.service.example/user/user.action".equals(url)) {
      activity.finish();
      return;
    }

    // A new thread is started for each finished page. It only posts a message, so the handler's
    // work runs on the handler's own thread.
    Thread pageLoadingThread = new Thread(new ThirdLoginPollRunnable(this));
    pageLoadingThread.start();
  }


}
