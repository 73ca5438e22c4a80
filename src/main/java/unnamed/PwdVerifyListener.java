/*
 * Checks an entered gesture against the saved one to turn the gesture off. A match removes
 * settings entries 9 and 10, sets modeOneFlag and closes the dialog. A miss counts as a failure
 * and shows the tries left as 5 minus failures.
 */
package unnamed;

import com.jalvotra.miaodai.R;
import com.jalvotra.miaodai.ui.view.GesturesPwdView;

class PwdVerifyListener implements PwdInputListener {
    final PwdDialog host;

    PwdVerifyListener(PwdDialog host) {
        this.host = host;
    }

    @Override
    public void onGesturesPwdChanged(GesturesPwdView view, String pwd) {
        // 获得用户输入后的密码
        host.lastInput = pwd;
        // A short gesture is not counted as a failure, but the limit is still checked.
        if (host.lastInput == null || host.lastInput.length() < 4) {
            view.reset();
            String str = host.getContext().getResources().getString(R.string.local_pwd_tip_1);
            host.host.showToast(str);
            host.checkFailLimit();
            return;
        }
        if (host.lastInput.equals(host.savedPwd)) {
            host.host.getSettingsStore().remove(9);
            host.host.getSettingsStore().remove(10);
            host.host.showToastRes(R.string.local_pwd_tip_18);
            host.modeOneFlag = true;
            host.dismiss();
        } else {
            host.failCount++;
            view.reset();
            host.tipText = host.getContext().getResources()
                    .getString(R.string.local_pwd_tip_4, (5 - host.failCount));
            host.promptView.setText(host.highlightCount(host.tipText, 5 - host.failCount));
        }
        // Also runs after a match, once the dialog has been dismissed.
        host.checkFailLimit();
    }
}
