/*
 * Click handler for the popup's clear entry: it asks the fragment's MessageManager to delete every
 * non-promotion message, then dismisses the popup.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.lanrovan.android.messagecentersdk.MessageFragment;

public class ClearAllClickListener implements View.OnClickListener {
    final MessageFragment fragment;
    final PopupWindow popupWindow;

    public ClearAllClickListener(MessageFragment fragment, PopupWindow popupWindow) {
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        fragment.messageManager.clearAll();
        popupWindow.dismiss();
    }
}
