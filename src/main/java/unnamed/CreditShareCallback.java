/*
 * Receives a web view plus the title, description, link and image URL to share.
 */
package unnamed;

import android.webkit.WebView;

public interface CreditShareCallback
{

  public void onShare(WebView webview,String title, String description, String link, String imgUrl);
}
