/*
 * Touch listener that feeds each event to the activity's gesture detector and returns false, so
 * the touched view still handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.jalvotra.miaodai.app.activity.ValidationActivity;

public class ValidationTouchListener implements View.OnTouchListener {
    final ValidationActivity activity;

    public ValidationTouchListener(ValidationActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        ValidationActivity.getGestureDetector(this.activity).onTouchEvent(motionEvent);
        return false;
    }
}
