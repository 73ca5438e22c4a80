/*
 * Scroller that multiplies the duration passed to startScroll by an adjustable factor, which
 * starts at 1.0.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScaledScroller extends Scroller {

    private double durationScale = 1.0d;

    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setDurationScale(double scale) {
        durationScale = scale;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Truncated to int; e.g. 250 ms at scale 2.0 becomes 500, and at 0.5 it becomes 125.
        super.startScroll(startX, startY, dx, dy, (int) (duration * durationScale));
    }

}
