/*
 * Provides one shared Scheduler that posts work to a Handler on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class Schedulers {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final Scheduler MAIN = new Scheduler() {
        @Override
        public void schedule(Runnable work) {
            // post always queues the work, so it runs later even when called from the main thread.
            mainHandler.post(work);
        }
    };

    /** The main thread, where views may be touched. */
    public static Scheduler defaultScheduler() {
        return MAIN;
    }
}
