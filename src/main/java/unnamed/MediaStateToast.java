/*
 * Shows a short toast with the given text resource; as a Runnable it can be handed to a thread
 * with a Looper, such as the main thread, which a toast needs.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

/**
 * Tells the user why the storage can't be written (one of the Alert_MEDIA_* texts).
 */
public class MediaStateToast implements Runnable {

    private final Activity activity;
    private final int textId;

    public MediaStateToast(Activity activity, int textId) {
        this.activity = activity;
        this.textId = textId;
    }

    @Override
    public void run() {
        Toast.makeText(activity, textId, Toast.LENGTH_SHORT).show();
    }
}
