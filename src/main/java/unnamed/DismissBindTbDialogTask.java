/*
 * Runnable that dismisses the bind activity's progress dialog. There is no null check, so the
 * dialog must already exist when it runs.
 */
package unnamed;

import com.jalvotra.miaodai.app.activity.BindTbActivity;

public class DismissBindTbDialogTask implements Runnable {

    final BindTbActivity activity;

    public DismissBindTbDialogTask(BindTbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BindTbActivity.getProgressDialog(activity).dismiss();
    }

}
