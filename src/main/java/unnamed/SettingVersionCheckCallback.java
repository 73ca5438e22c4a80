/*
 * Handles a version-check result in settings: it first dismisses the progress dialog, then either
 * starts the download, asks for confirmation before downloading, or shows the returned message.
 */
package unnamed;

import com.jalvotra.miaodai.R;
import com.jalvotra.miaodai.app.activity.SettingActivity;
import com.jalvotra.miaodai.mode.remote.result.CheckVersionResult;

public class SettingVersionCheckCallback extends CheckVersionCallback {
    final SettingActivity activity;

    public SettingVersionCheckCallback(SettingActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String message, CheckVersionResult result) {
        this.activity.dismissProgressDialog();
        // Downloading goes ahead only on success with feature 55 off (default false); a failure,
        // or a success with that feature on, just shows the message.
        if (success && !AppContext.getInstance().getSettings().isFeatureEnabled(55, false)) {
            // Network type 1 downloads at once; any other type shows a confirm dialog with the
            // network_no_wifi text, and WifiDialogCallback downloads only if it is confirmed.
            if (NetworkUtil.getNetworkType(this.activity.getContext()) == 1) {
                SettingActivity.startDownload(this.activity, result.url, result.versionInfo.versionNumber);
            } else {
                MessageDialog dialog = new ConfirmDialogBuilder(this.activity.getContext()).setContent(this.activity.getString(R.string.network_no_wifi)).build();
                dialog.setListener(new WifiDialogCallback(this, result));
                dialog.show();
            }
        } else {
            this.activity.showMessage(message);
        }
    }
}
