/*
 * Posts a tab refresh of the mention picker to the UI thread, but only when mode is 3.
 */
package unnamed;

import com.jalvotra.caimibbssdk.BBSAtActivity;

/** After a mode switch of the mention picker, its tab pages show the current users (on the UI thread). */
public class LoadTabRunnable implements Runnable {
    final BBSAtActivity activity;
    final int mode;

    public LoadTabRunnable(BBSAtActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Any other mode does nothing at all.
        if (mode != 3) {
            return;
        }
        // run may be called off the UI thread. runOnUiThread runs the refresh at once if it is
        // already on that thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BBSAtActivity.refreshTabs(activity);
            }
        });
    }
}
