/*
 * Runnable that reads the web view's load progress and calls hideLoading while progress is below
 * 100. A null web view or a load at 100 leaves the loading state unchanged.
 */
package unnamed;

import com.jalvotra.miaodai.app.activity.BaseWebActivity;

public class ProgressCheckTask implements Runnable {

    final BaseWebActivity activity;

    private ProgressCheckTask(BaseWebActivity activity) {
        this.activity = activity;
    }

    public ProgressCheckTask(BaseWebActivity activity, TitleChromeClient ignored) {
        this(activity);
    }

    @Override
    public void run() {
        if(activity.webView != null)
        {
            int progress = activity.webView.getProgress();
            if(progress < 100)
            {
                activity.hideLoading();
            }
        }
    }

}
