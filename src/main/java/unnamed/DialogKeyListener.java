/*
 * Key listener for CustomDialog's content view. A dialog-level key listener, when one is set,
 * makes the decision alone. Otherwise a cancelable dialog handles one key-down code by notifying
 * its cancel listener and dismissing, and passes other keys on. A non-cancelable dialog consumes
 * every key.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

class DialogKeyListener implements View.OnKeyListener{
	final CustomDialog dialog;

	DialogKeyListener(CustomDialog customDialog){
		this.dialog = customDialog;
	}
	
	public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
		boolean b;
		if (this.dialog.onKeyListener != null) {
			b = this.dialog.onKeyListener.onKey(this.dialog, keyCode, event);
		}
		else if (this.dialog.cancelable) {
			if (keyCode == 4 && event.getAction() == 0) {
				if (this.dialog.onCancelListener != null) {
					this.dialog.onCancelListener.onCancel(this.dialog);
				}
				this.dialog.dismiss();
				b = true;
			}
			else {
				b = false;
			}
		}
		else {
			b = true;
		}
		return b;
	}
}
