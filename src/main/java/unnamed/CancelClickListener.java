/*
 * Click handler for the popup's cancel icon; any click dismisses the owning popup.
 */
package unnamed;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final SingleChoicePopup popup;

    CancelClickListener(SingleChoicePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }

}
