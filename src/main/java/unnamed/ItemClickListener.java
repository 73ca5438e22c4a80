/*
 * Row click handler for the popup list. It reports the chosen position to the popup's listener
 * when one was given, then closes the popup in either case.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final SingleChoicePopup popup;

    ItemClickListener(SingleChoicePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (popup.listener != null) {
            popup.listener.onClick(popup, position);
        }
        popup.dismiss();
    }

}
