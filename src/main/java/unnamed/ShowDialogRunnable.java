/*
 * Runnable that shows the settings activity's progress dialog when it runs, and does nothing if
 * there is no dialog or it is already visible.
 */
package unnamed;

import com.jalvotra.miaodai.app.activity.SettingActivity;

public class ShowDialogRunnable implements Runnable {
    final SettingActivity activity;

    public ShowDialogRunnable(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        // These checks keep an early or repeated run from acting twice; the dialog is fetched
        // again for each check.
        if (SettingActivity.getProgressDialog(this.activity) != null && !SettingActivity.getProgressDialog(this.activity).isShowing()) {
            SettingActivity.getProgressDialog(this.activity).show();
        }
    }
}
