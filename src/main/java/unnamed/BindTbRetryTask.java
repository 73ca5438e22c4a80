/*
 * Deferred runnable that queries the bind status again for the statusId captured at construction.
 * TaobaoLoginResponseHandler schedules it 5 seconds after an in-progress reply.
 */
package unnamed;

import com.jalvotra.miaodai.app.activity.BindTbActivity;

public class BindTbRetryTask implements Runnable {

    final BindTbActivity activity;
    private final long statusId;

    BindTbRetryTask(BindTbActivity activity, long statusId) {
        this.activity = activity;
        this.statusId = statusId;
    }

    @Override
    public void run() {
        BindTbActivity.queryBindStatus(activity, statusId);
    }
}
