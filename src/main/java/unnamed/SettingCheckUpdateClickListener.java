/*
 * Click listener that forwards each click to the settings activity's checkUpdate method; the
 * clicked view itself is ignored.
 */
package unnamed;

import android.view.View;

import com.jalvotra.miaodai.app.activity.SettingActivity_;

public class SettingCheckUpdateClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    public SettingCheckUpdateClickListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.checkUpdate();
    }
}
