/*
 * Click handler for the popup's mark-all-read entry: it marks every stored message read through
 * the fragment's MessageManager, which also posts a read-all event, and then dismisses the popup.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.lanrovan.android.messagecentersdk.MessageFragment;

public class MarkAllReadClickListener implements View.OnClickListener {
    final MessageFragment fragment;
    final PopupWindow popupWindow;

    public MarkAllReadClickListener(MessageFragment fragment, PopupWindow popupWindow) {
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        fragment.messageManager.markAllRead();
        popupWindow.dismiss();

    }
}
