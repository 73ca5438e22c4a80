/*
 * Checked-change listener that passes the new checked state and the toggled button to the
 * activity's onSwitchChanged, so the activity sees both the value and its source.
 */
package unnamed;

import android.widget.CompoundButton;

import com.jalvotra.miaodai.app.activity.PasswordManageActivity_;

public class PasswordManageCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final PasswordManageActivity_ activity;

    public PasswordManageCheckChangeListener(PasswordManageActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.onSwitchChanged(isChecked, buttonView);
    }
}
