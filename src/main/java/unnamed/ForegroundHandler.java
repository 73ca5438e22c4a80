package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * ForegroundTracker's handler on the main looper.
 */
public class ForegroundHandler extends Handler {
    final ForegroundTracker tracker;

    public ForegroundHandler(ForegroundTracker tracker, Looper looper) {
        super(looper);
        this.tracker = tracker;
    }
}
