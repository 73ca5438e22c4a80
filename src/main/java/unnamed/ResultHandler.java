/*
 * A delayed check that shows the activity's loading dialog while its web view is below 100 percent
 * progress.
 */
package unnamed;

import com.jalvotra.miaodai.app.activity.BaseWebActivity;

/**
 * Runs a second after a page starts: a page still loading gets the loading dialog (ProgressCheckTask
 * takes it away after the 20 s timeout).
 */
public class ResultHandler implements Runnable {

    final BaseWebActivity activity;

    public ResultHandler(BaseWebActivity activity, TitleChromeClient ignored) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A null web view, or a page already at progress 100, shows nothing.
        if (activity.webView != null && activity.webView.getProgress() < 100) {
            activity.showLoading();
        }
    }
}
