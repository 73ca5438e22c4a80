/*
 * Click handler for tab views, which must be TabTextView instances. It moves the indicator's pager
 * to the tab's index and, when that tab was already current, notifies the reselected listener.
 */
package unnamed;

import android.view.View;

import com.jalvotra.caimibbssdk.widget.BBSTabPageIndicator;

public class TabClickListener implements View.OnClickListener
{

  final BBSTabPageIndicator indicator;

  public  TabClickListener(BBSTabPageIndicator indicator)
  {
    super();
    this.indicator = indicator;

  }

  @Override
  public void onClick(View v)
  {
    TabTextView  tabTextView = (TabTextView)v;
    // Read before setCurrentItem; reading it afterwards would always make the two values equal.
    int oldSelected = BBSTabPageIndicator.getViewPager(indicator).getCurrentItem();
    final int newSelected = tabTextView.getIndex();
    BBSTabPageIndicator.getViewPager(indicator).setCurrentItem(newSelected);
    if(oldSelected == newSelected && BBSTabPageIndicator.getTabReselectedListener(indicator) != null){
      BBSTabPageIndicator.getTabReselectedListener(indicator).onTabReselected(newSelected);
    }
  }
}
