/*
 * Main-looper handler that carries out LoadingDialog's deferred show and dismiss requests. A show
 * whose flag was cleared by a later dismiss is skipped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class LoadingHandler extends Handler {

    private static final int MSG_SHOW = 1;

    private static final int MSG_DISMISS = 2;

    final LoadingDialog owner;

    LoadingHandler(LoadingDialog dialog, Looper looper) {
        super(looper);
        this.owner = dialog;
    }

    @Override
    public void dispatchMessage(final Message msg) {
        // Normal dispatch runs first; the switch then acts on the message code.
        super.dispatchMessage(msg);

        switch (msg.what) {
            case MSG_SHOW:
                // Rechecked at delivery because dismiss may have run during the delay.
                if (owner.shouldShow) {
                    owner.showDialogInternal();
                }
                break;
            case MSG_DISMISS:
                owner.dismissDialogInternal();
                break;
            default:
                break;
        }
    }
}
