/*
 * Dialog callback whose confirm logs the current account out and starts login for a result with
 * request code 1002. Cancel does nothing.
 */
package unnamed;

import com.jalvotra.miaodai.app.activity.BaseWebActivity;

public class PickContactListener implements DialogCallback {

    final BaseWebActivity activity;

    public PickContactListener(final BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() { }

    @Override
    public void onConfirm() {
        AppContext.getInstance().logout();
        LoginLauncher.launchForResult(activity, 1002, new LoginSessionCallback(activity.getContext()), "", true, true, false);
    }

}
