/*
 * Runnable that dismisses the web activity's loading dialog and does nothing when there is none,
 * so it can be posted before a dialog exists.
 */
package unnamed;

import com.jalvotra.miaodai.app.activity.BaseWebActivity;

public class DismissDialogTask implements Runnable {

    final BaseWebActivity activity;

    public DismissDialogTask(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(BaseWebActivity.getLoadingDialog(activity) != null)
        {
            BaseWebActivity.getLoadingDialog(activity).dismiss();
        }
    }

}
