/*
 * Touch interceptor for the popup window: it hands every touch event to the popup's root view and
 * returns what that view's onTouchEvent reports.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {

    final SingleChoicePopup popup;
    final View anchor;

    PopupTouchListener(SingleChoicePopup popup, View anchor) {
        this.popup = popup;
        this.anchor = anchor;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return anchor.onTouchEvent(event);
    }

}
