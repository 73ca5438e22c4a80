/*
 * WebChromeClient that forwards each page title the WebView receives to
 * CreditActivity.onReceivedTitle, passing the view and title unchanged.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jalvotra.caimibbssdk.utils.CreditActivity;

public class CreditChromeClient extends WebChromeClient
{

  final CreditActivity activity;

  public CreditChromeClient(CreditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onReceivedTitle(WebView view, String title)
  {
    activity.onReceivedTitle(view, title);
  }
}
