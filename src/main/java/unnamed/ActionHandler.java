/*
 * Runs messages on the given Looper's thread: code 1 calls owner.refresh(), and every other code
 * goes to the default Handler handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ActionHandler extends Handler {
    final LocalBroadcast owner;

    ActionHandler(LocalBroadcast owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                owner.refresh();
                break;
            default:
                super.handleMessage(msg);
                break;
        }
    }
}
