/*
 * Runnable that shows the web activity's loading dialog if there is one and otherwise does
 * nothing; DismissDialogTask is its counterpart.
 */
package unnamed;

import com.jalvotra.miaodai.app.activity.BaseWebActivity;

public class ShowDialogTask implements Runnable {

    final BaseWebActivity activity;

    public ShowDialogTask(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(BaseWebActivity.getLoadingDialog(activity) != null)
        {
            BaseWebActivity.getLoadingDialog(activity).show();
        }
    }

}
