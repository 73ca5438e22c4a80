/*
 * Runnable that moves the screen from the login view to the data-syncing view, showing the syncing
 * view and hiding the login one.
 */
package unnamed;

import com.jalvotra.miaodai.app.activity.BindTbActivity;

public class BindTbShowFormTask implements Runnable {

    final BindTbActivity activity;

    public BindTbShowFormTask(BindTbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewVisibilityUtils.show(activity.dataSyncingView);
        ViewVisibilityUtils.hide(activity.taobaoLoginView);
    }

}
