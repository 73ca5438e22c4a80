/*
 * Click listener that forwards each click to the settings activity's clearCache method; the
 * clicked view itself is ignored.
 */
package unnamed;

import android.view.View;

import com.jalvotra.miaodai.app.activity.SettingActivity_;

public class SettingClearCacheClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    public SettingClearCacheClickListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.clearCache();
    }
}
