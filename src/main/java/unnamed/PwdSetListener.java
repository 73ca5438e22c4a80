/*
 * Handles gesture entry when setting a new gesture. Entries alternate between recording a
 * candidate and confirming it. A match stores the gesture encoded under settings entry 9, sets
 * modeTwoFlag and closes the dialog.
 */
package unnamed;

import com.jalvotra.miaodai.R;
import com.jalvotra.miaodai.ui.view.GesturesPwdView;

class PwdSetListener implements PwdInputListener {

    final PwdDialog host;

    PwdSetListener(final PwdDialog host) {
        this.host = host;
    }


    @Override
    public void onGesturesPwdChanged(final GesturesPwdView view, final String pwd) {
        // 获得用户输入后的密码
        host.lastInput = pwd;
        // Too-short gestures return before the count moves, so the step stays the same.
        if (host.lastInput == null || host.lastInput.length() < 4) {
            view.reset();
            String str = host.getContext().getResources().getString(R.string.local_pwd_tip_1);
            host.host.showToast(str);
            return;
        }
        // failCount parity picks the step: 0 records and 1 confirms. A mismatch at 1 moves the
        // count to 2, so the next entry starts over as a new candidate.
        if (host.failCount % 2 == 0) {
            view.reset();
            // 第一次输入，记录待确认的手势
            host.tempPwd = host.lastInput;
            host.tipText = host.getContext().getResources().getString(R.string.local_pwd_tip_2);
            host.promptView.setText(host.tipText);
        } else {
            if (host.lastInput.equals(host.tempPwd)) {
                // 成功设置手势
                host.host.getSettingsStore().put(9, PwdEncoder.encode(host.lastInput));
                host.host.showToastRes(R.string.local_pwd_tip_17);
                host.modeTwoFlag = true;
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
