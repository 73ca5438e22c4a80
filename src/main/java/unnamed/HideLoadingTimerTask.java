/*
 * Timer task that, when it fires on the timer's thread, clears the main activity's static
 * exit-pending flag through setExitPending(false).
 */
package unnamed;

import com.jalvotra.miaodai.app.activity.KuaiDaiMainActivity;

import java.util.TimerTask;

public class HideLoadingTimerTask extends TimerTask {
    final KuaiDaiMainActivity activity;

    public HideLoadingTimerTask(KuaiDaiMainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        KuaiDaiMainActivity.setExitPending(false);
    }
}
