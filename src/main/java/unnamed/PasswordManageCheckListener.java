/*
 * FlagListener that copies flags onto the password activity's switch: the first flag sets it as
 * given, the third sets the opposite, and the second is ignored.
 */
package unnamed;

import com.jalvotra.miaodai.app.activity.PasswordManageActivity;

public class PasswordManageCheckListener implements FlagListener {
    final PasswordManageActivity activity;

    public PasswordManageCheckListener(PasswordManageActivity activity){
        this.activity = activity;
    }

    @Override
    public void setFirstFlag(boolean flag) {
        this.activity.switchBtn.setChecked(flag);
    }

    @Override
    public void setSecondFlag(boolean flag) {
    }

    @Override
    public void setThirdFlag(boolean flag) {
        // Inverted, so a true third flag unchecks the switch.
        this.activity.switchBtn.setChecked(!flag);
    }
}
