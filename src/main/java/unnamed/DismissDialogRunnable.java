/*
 * Runnable that closes the settings activity's progress dialog when it runs, and does nothing if
 * there is no dialog or it is already hidden.
 */
package unnamed;

import com.jalvotra.miaodai.app.activity.SettingActivity;

public class DismissDialogRunnable implements Runnable {
    final SettingActivity activity;

    public DismissDialogRunnable(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        // The null and isShowing checks make an early or repeated run harmless; the dialog is
        // fetched again for each check.
        if (SettingActivity.getProgressDialog(this.activity) != null && SettingActivity.getProgressDialog(this.activity).isShowing()) {
            SettingActivity.getProgressDialog(this.activity).dismiss();
        }
    }
}
