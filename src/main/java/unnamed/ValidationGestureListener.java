/*
 * Gesture listener that hides the validation activity's image pager on a confirmed single tap,
 * that is, a tap not followed by a second one.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jalvotra.miaodai.app.activity.ValidationActivity;

public class ValidationGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ValidationActivity activity;

    public ValidationGestureListener(ValidationActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        ViewVisibilityUtils.hide(this.activity.imageViewPager);
        // Returning true marks the tap as consumed.
        return true;
    }
}
