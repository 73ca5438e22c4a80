/*
 * Runnable that shows the bind activity's progress dialog. The dialog must already exist, because
 * it is used without a null check.
 */
package unnamed;

import com.jalvotra.miaodai.app.activity.BindTbActivity;

public class ShowBindTbDialogTask implements Runnable {

    final BindTbActivity activity;

    public ShowBindTbDialogTask(BindTbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BindTbActivity.getProgressDialog(activity).show();
    }

}
