/*
 * Calls dispatch on the ResultDispatcher carried by a what-1 message, on this handler's Looper
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class MainThreadHandler2 extends Handler {
  @Override
  public void handleMessage(Message message) {
    if (message.what == 1) {
      ((ResultDispatcher<?>) message.obj).dispatch();
    }
  }
}
