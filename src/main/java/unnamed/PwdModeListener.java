/*
 * Handles gesture entry in the dialog mode that first checks the saved gesture and then sets a new
 * one. While hasInput is false, each entry is compared with savedPwd. A match resets failCount and
 * switches to setting; a miss counts as a failure. In the setting phase, failCount alternates
 * between recording a gesture and confirming it.
 */
package unnamed;

import com.jalvotra.miaodai.R;
import com.jalvotra.miaodai.ui.view.GesturesPwdView;

class PwdModeListener implements PwdInputListener {

    final PwdDialog host;

    PwdModeListener(final PwdDialog host) {
        this.host = host;
    }

    @Override
    public void onGesturesPwdChanged(final GesturesPwdView view, final String pwd) {
        // 获得用户输入后的手势密码
        host.lastInput = pwd;
        // Gestures with fewer than four points are rejected with a toast and count neither as a
        // failure nor as a step.
        if (host.lastInput == null || host.lastInput.length() < 4) {
            view.reset();
            String str = host.getContext().getResources().getString(R.string.local_pwd_tip_1);
            host.host.showToast(str);
            return;
        }
        if (!host.hasInput) {
            if (host.lastInput.equals(host.savedPwd)) {
                view.reset();
                view.setShowPwdable(true);
                ViewVisibilityUtils.show(host.findViewById(R.id.view));
                host.hasInput = true;
                host.tipText = host.getContext().getResources().getString(R.string.local_pwd_tip_9);
                host.promptView.setText(host.tipText);
                host.failCount = 0;
            } else {
                // Tries left are shown as 5 minus failures, so the first miss shows 4 and the
                // second 3; checkFailLimit runs after each miss.
                host.failCount++;
                view.reset();
                host.tipText = host.getContext().getResources()
                        .getString(R.string.local_pwd_tip_4, (5 - host.failCount));
                host.promptView.setText(host.highlightCount(host.tipText, 5 - host.failCount));
                host.checkFailLimit();
            }
        } else {
            ViewVisibilityUtils.show(host.findViewById(R.id.view));
            // failCount restarts at 0 after a match, so even counts record a candidate and odd
            // counts confirm it. A mismatch makes the count even again, so the next entry starts
            // over as a fresh candidate.
            if (host.failCount % 2 == 0) {
                view.reset();
                host.tempPwd = host.lastInput;
                host.tipText = host.getContext().getResources().getString(R.string.local_pwd_tip_2);
                host.promptView.setText(host.tipText);
            } else {
                if (host.lastInput.equals(host.tempPwd)) {
                    // 手势密码设置完成
                    host.host.getSettingsStore().put(9, PwdEncoder.encode(host.lastInput));
                    host.host.showToastRes(R.string.local_pwd_tip_17);
                    host.modeZeroFlag = true;
                    host.dismiss();
                } else {
                    view.reset();
                    host.tipText = host.getContext().getResources()
                            .getString(R.string.local_pwd_tip_6);
                    host.promptView.setText(host.tipText);
                }
            }
            host.failCount++;
        }
    }
}
