/*
 * Posts each toast through AppContext, so callers on any thread can use it.
 */
package unnamed;

import android.widget.Toast;

/**
 * Short toasts on the main thread, from any thread.
 */
public class ToastHelper {

    public void show(final String msg) {
        AppContext.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void show(int stringRes) {
        // The string is resolved on the calling thread; only the showing is posted.
        show(AppContext.getContext().getString(stringRes));
    }
}
