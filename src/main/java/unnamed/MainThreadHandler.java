/*
 * Runs every message on the looper given at construction by handing it to the response handler's
 * handleMessage. AnalyticalHttpResponseHandler supplies the main looper when it is given none.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 用来控制在主线程就行调用回调
 */
class MainThreadHandler extends Handler {

    private final AnalyticalHttpResponseHandler responseHandler;

    MainThreadHandler(AnalyticalHttpResponseHandler rh, Looper looper) {
        super(looper);
        responseHandler = rh;
    }

    @Override
    public void handleMessage(Message msg) {
        responseHandler.handleMessage(msg);
    }
}
