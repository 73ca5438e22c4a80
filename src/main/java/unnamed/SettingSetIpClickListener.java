/*
 * Click listener that forwards each click to the settings activity's openSetIp method; the clicked
 * view itself is ignored.
 */
package unnamed;

import android.view.View;

import com.jalvotra.miaodai.app.activity.SettingActivity_;

public class SettingSetIpClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    public SettingSetIpClickListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openSetIp();
    }
}
