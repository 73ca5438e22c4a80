/*
 * Handles messages whose obj is an ArrayHolder. Code 1 passes the first item to handleItem, code 2
 * passes the whole array to handleItems, and other codes are ignored. The no-argument Handler
 * constructor binds to the looper of the creating thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class TaskMessageHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        ArrayHolder wrapper = (ArrayHolder) msg.obj;
        switch (msg.what) {
        case 1:
            wrapper.source.handleItem(wrapper.items[0]);
            break;
        case 2:
            wrapper.source.handleItems(wrapper.items);
            break;
        }
    }
}
