/*
 * Runnable that calls the activity's showLoading. The TitleChromeClient argument of the public
 * constructor is discarded; only the activity is kept.
 */
package unnamed;

import com.jalvotra.miaodai.app.activity.BaseWebActivity;

public class ShowLoadingTask implements Runnable {

    final BaseWebActivity activity;

    private ShowLoadingTask(BaseWebActivity activity) {
        this.activity = activity;
    }

    public ShowLoadingTask(BaseWebActivity activity, TitleChromeClient ignored) {
        this(activity);
    }

    @Override
    public void run() {
        activity.showLoading();
    }

}
