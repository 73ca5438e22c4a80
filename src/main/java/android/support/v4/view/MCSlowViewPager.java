/*
 * A ViewPager whose page changes always use the slower, distance-based scroll because the fling
 * velocity is dropped. It sits in ViewPager's package because smoothScrollTo is package-private
 * and can only be overridden from that package.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The message center's banner pager: a ViewPager whose page changes scroll more slowly.
 */
public class MCSlowViewPager extends ViewPager {

    public MCSlowViewPager(Context context) {
        super(context);
    }

    public MCSlowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void smoothScrollTo(int x, int y, int velocity) {
        // Velocity 0 makes ViewPager take the slower, distance-based duration.
        super.smoothScrollTo(x, y, 0);
    }
}
