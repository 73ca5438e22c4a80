/*
 * Click listener that forwards each click to the password management activity's onSwitchRowClicked
 * handler; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.jalvotra.miaodai.app.activity.PasswordManageActivity_;

public class PasswordManageSwitchRowClickListener implements View.OnClickListener {
    final PasswordManageActivity_ activity;

    public PasswordManageSwitchRowClickListener(PasswordManageActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onSwitchRowClicked();
    }
}
