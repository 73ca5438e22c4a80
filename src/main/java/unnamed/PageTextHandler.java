/*
 * Runs a script in a WebView whenever any message arrives. The script sends the inner text of the
 * page element with id 'c' to the JavaScript object exposed under that window name.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class PageTextHandler extends Handler {

  /**
   * The weak reference lets the WebView be collected while messages are still queued. Once it is
   * gone, messages are ignored.
   */
  private WeakReference<WebView> webViewRef;

  public PageTextHandler(WebView webView) {
    super();
    this.webViewRef = new WeakReference<>(webView);
  }

  @Override
  public void handleMessage(Message msg) {
    if (webViewRef == null || webViewRef.get() == null) {
      return;
    }

    // The message content is not read. Any message triggers the same script.
    webViewRef.get().loadUrl(
        "javascript:window.classNameBeExposedInJs.saveInformation(document.getElementById('c').innerText);");
  }
}
