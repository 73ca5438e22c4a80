/*
 * Closes the single-choice popup when the back key reaches its root view, and consumes that key.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements android.view.View.OnKeyListener {

    final SingleChoicePopup popup;

    BackKeyListener(SingleChoicePopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // cancel
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            popup.dismiss();
            return true;
        }
        // Other keys return false so the view's default key handling still runs.
        return false;
    }

}
