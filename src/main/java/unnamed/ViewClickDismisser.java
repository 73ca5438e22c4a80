/*
 * Click listener on the popup's root view; any click no child takes dismisses the popup.
 */
package unnamed;

import android.view.View;

class ViewClickDismisser implements View.OnClickListener {

    final SingleChoicePopup popup;

    ViewClickDismisser(SingleChoicePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }

}
