/*
 * Click listener that calls onRefreshClick on the CreditActivity it was built with, whatever view
 * was clicked.
 */
package unnamed;

import android.view.View;

import com.jalvotra.caimibbssdk.utils.CreditActivity;

public class CreditRefreshListener implements
        View.OnClickListener
{

  final CreditActivity activity;

  public CreditRefreshListener(CreditActivity activity)
  {
    super();
    this.activity = activity;

  }

  @Override
  public void onClick(View v)
  {
    activity.onRefreshClick();
  }
}
