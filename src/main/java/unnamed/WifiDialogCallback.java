/*
 * Confirm-dialog callback that starts the update download with the URL and version number from the
 * stored result, through the owning callback's settings activity; cancel does nothing.
 */
package unnamed;

import com.jalvotra.miaodai.app.activity.SettingActivity;
import com.jalvotra.miaodai.mode.remote.result.CheckVersionResult;

class WifiDialogCallback implements DialogCallback {
    final SettingVersionCheckCallback owner;
    /**
     * Captured at construction, so the download uses the check result that showed the dialog.
     */
    final CheckVersionResult result;

    WifiDialogCallback(SettingVersionCheckCallback owner, CheckVersionResult result){
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        SettingActivity.startDownload(this.owner.activity, this.result.url, this.result.versionInfo.versionNumber);
    }
}
