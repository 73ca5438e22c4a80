/*
 * Marks one Activity to keep: isStale is true for every other instance, compared by reference, so
 * another instance of the same class counts as stale.
 */
package unnamed;

import android.app.Activity;

/**
 * Event that finishes every open screen but the one it keeps.
 */
public class ActivityGuard {
    private final Activity kept;

    public ActivityGuard(Activity kept) {
        this.kept = kept;
    }

    public boolean isStale(Activity activity) {
        return activity != kept;
    }
}
