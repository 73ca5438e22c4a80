/*
 * Listener given to MessageDialog.setListener, with one cancel action and one confirm action.
 */
package unnamed;

public interface DialogCallback
{
	void onCancel();

	void onConfirm();
}
