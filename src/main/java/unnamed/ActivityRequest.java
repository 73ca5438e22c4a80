/*
 * Immutable pair of a screen and the code of its lifecycle step; nothing checks the code's range.
 */
package unnamed;

import android.app.Activity;

/**
 * A screen's lifecycle step on the event bus: 2 = came to the foreground, 5 = left it.
 */
public class ActivityRequest {
    private final Activity activity;
    private final int requestCode;

    public ActivityRequest(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public Activity getActivity() {
        return activity;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
