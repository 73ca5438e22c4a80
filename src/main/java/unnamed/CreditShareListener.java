/*
 * Click listener that passes the activity's web view and its share title, description, link and
 * image URL, read at click time, to the static CreditActivity.shareCallback.
 */
package unnamed;

import android.view.View;

import com.jalvotra.caimibbssdk.utils.CreditActivity;

public class CreditShareListener implements View.OnClickListener
{

  final CreditActivity activity;

  public CreditShareListener(CreditActivity activity)
  {
    super();
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    CreditActivity.shareCallback.onShare(activity.webView,activity.shareTitle, activity.shareDescription, activity.shareLink,activity.shareImageUrl);
  }
}
