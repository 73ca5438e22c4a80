/*
 * Version-check callback for settings that, on success, shows the tip_new_version text and stores
 * a true IsUpdateResultSet preference; a failed check changes nothing.
 */
package unnamed;

import android.content.SharedPreferences;

import com.jalvotra.miaodai.R;
import com.jalvotra.miaodai.app.activity.SettingActivity;
import com.jalvotra.miaodai.mode.remote.result.CheckVersionResult;

public class SettingUpdateCallback extends CheckVersionCallback {
    final SettingActivity activity;

    public SettingUpdateCallback(SettingActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String message, CheckVersionResult result) {
        if (success) {
            SettingActivity.setUpdateResultText(this.activity, this.activity.getString(R.string.tip_new_version));
            SharedPreferences.Editor editor = AppContext.getInstance().getAppPreferences().edit();
            editor.putBoolean("IsUpdateResultSet", true);
            // commit writes the flag synchronously before returning, so a later read of the
            // preference sees it.
            editor.commit();
        }
    }
}
