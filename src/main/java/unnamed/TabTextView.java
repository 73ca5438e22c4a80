/*
 * TextView used as one tab of a BBSTabPageIndicator. It holds its position and is never measured
 * wider than the indicator's maximum tab width.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.jalvotra.caimibbssdk.widget.BBSTabPageIndicator;

public class TabTextView extends TextView
{
  final BBSTabPageIndicator indicator;
  private int index;

  /**
   * Static setter that returns the index it stored.
   */
  public static int setIndex(TabTextView temp,int index){
    temp.index = index;
    return index;
  }


  public TabTextView(BBSTabPageIndicator indicator,Context context)
  {
    super(context,null, AttrResIds.vpiTabPageIndicatorStyle);
    this.indicator = indicator;
  }

  @Override   //测量方法，显示几个tab按钮指定宽度的方法
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // A second measure pass enforces the cap: with a maximum of 200 and a natural width of 260,
    // the tab is remeasured at exactly 200. A maximum of 0 or less means no cap.
    if (BBSTabPageIndicator.getMaxTabWidth(indicator) > 0 && getMeasuredWidth() > BBSTabPageIndicator.getMaxTabWidth(indicator)) {
      super.onMeasure(MeasureSpec.makeMeasureSpec(BBSTabPageIndicator.getMaxTabWidth(indicator), MeasureSpec.EXACTLY), heightMeasureSpec);
    }
  }

  public int getIndex() {
    return index;
  }
}
