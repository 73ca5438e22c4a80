/*
 * Click listener that forwards each click to the settings activity's onUsernameClick method; the
 * clicked view itself is ignored.
 */
package unnamed;

import android.view.View;

import com.jalvotra.miaodai.app.activity.SettingActivity_;

public class SettingUsernameClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    public SettingUsernameClickListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onUsernameClick();
    }
}
