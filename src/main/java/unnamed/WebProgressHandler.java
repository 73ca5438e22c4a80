/*
 * Shows or hides the finance page's loading view on the main thread, by message code, for one
 * WebBaseActivity.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.jalvotra.financessdk.app.activity.WebBaseActivity;

/**
 * The finance web page's loading view: SHOW_LOADING shows it (while the page is still loading),
 * DISMISS_LOADING hides it.
 */
public class WebProgressHandler extends Handler {

    private final WebBaseActivity activity;

    public WebProgressHandler(WebBaseActivity activity) {
        // Bound to the main looper, so messages sent from any thread update the views on the UI
        // thread.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // A SHOW_LOADING that arrives after the page has stopped loading (isLoading false) is
        // ignored, so a delayed show cannot cover a page that is already loaded.
        if (msg.what == WebBaseActivity.SHOW_LOADING && activity.isLoading) {
            activity.showProgressInUI(View.VISIBLE);
        } else if (msg.what == WebBaseActivity.DISMISS_LOADING) {
            // Pending show messages are removed first, so a show queued before this dismiss cannot
            // bring the loading view back afterwards.
            removeMessages(WebBaseActivity.SHOW_LOADING);
            activity.showProgressInUI(View.GONE);
        }
    }
}
