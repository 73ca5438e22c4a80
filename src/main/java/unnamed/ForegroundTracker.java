/*
 * Tracks whether the app is in the foreground from ActivityRequest events delivered on the event
 * bus, and logs each transition as action 1 (foreground) or action 2 (background). Request code 2
 * moves the app to the foreground and pauses; code 5, when AppUtil says the app is in the
 * background, resumes and moves it to the background. Entering the foreground uploads the stored
 * action logs and, after more than three minutes away, sets the component's foreground lock.
 * Leaving the foreground records the time only while that lock is off.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class ForegroundTracker {

    private AtomicBoolean foreground = new AtomicBoolean(false);//应用是否处于活动前台
    private AtomicBoolean suspended = new AtomicBoolean(false);//应用当前的状态
    AtomicBoolean enabled = new AtomicBoolean(true);
    private AtomicLong lastBackgroundTime = new AtomicLong(0L);//应用最后一次进入后台的时间

    private final ForegroundHandler handler;
    private AppComponent core;

    public ForegroundTracker(AppComponent core) {
        this.core = core;
        this.handler = new ForegroundHandler(this, Looper.getMainLooper());
    }

    /**
     * SessionManager registers this object on the event bus; request codes other than 2 and 5, and
     * null events, are ignored.
     */
    public void onEventMainThread(ActivityRequest event) {
        if (event != null) {
            switch (event.getRequestCode()) {
                case 2:
                    onForeground();
                    break;
                case 5:
                    onResume();
                    break;
            }
        }
    }

    /**
     * Only the first code 2 after a background transition logs action 1; repeated code 2 events
     * just keep the app paused.
     */
    private void onForeground() {
        if (!isForeground()) {
            setForeground(true);
        }
        if (!suspended.get()) {
            pause();
        }
    }

    /**
     * Does nothing while AppUtil reports the app in the foreground, so a code 5 event alone never
     * logs action 2.
     */
    final void onResume() {
        if (AppUtil.isAppInBackground()) {
            if (suspended.get()) {
                resume();
            }
            if (isForeground()) {
                setForeground(false);
            }
        }
    }

    private void setForeground(boolean fg) {
        foreground.set(fg);
        if (isForeground()) {
            ActionRecorder.recordAction(1);

            AppContext.getAppComponent().getSessionManager().getSyncManager().uploadLogs();

            // 3 * 60 * 1000 is 180000 ms. lastBackgroundTime starts at 0, so the first foreground
            // entry always passes this check, and Math.abs also counts a clock that moved
            // backwards as elapsed time.
            if (!AppContext.getAppComponent().isForegroundLocked()
                    && Math.abs(System.currentTimeMillis() - lastBackgroundTime.get()) > 3 * 60 * 1000) {
                AppContext.getAppComponent().setForegroundLocked(true);
            }
        }
        else {
            ActionRecorder.recordAction(2);

            // While the lock is set, the background time is left unchanged, so the next foreground
            // entry measures from the last unlocked background transition.
            if (!AppContext.getAppComponent().isForegroundLocked()) {
                lastBackgroundTime.set(System.currentTimeMillis());
            }
        }
    }

    /**
     *
     * @return 当前的状态
     */
    private boolean isForeground() {
        return foreground.get();
    }


    public void pause() {
        this.suspended.set(true);
        this.enabled.set(false);
    }

    public void resume() {
        this.suspended.set(false);
        this.enabled.set(true);
    }

}
