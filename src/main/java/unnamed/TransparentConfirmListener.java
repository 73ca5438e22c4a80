/*
 * Dialog callback whose confirm clears the session user, starts login with a callback on the base
 * context, then finishes the transparent activity; cancel does nothing.
 */
package unnamed;

import com.jalvotra.miaodai.app.activity.TransparentActivity;

public class TransparentConfirmListener implements DialogCallback {
    final TransparentActivity activity;

    public TransparentConfirmListener(TransparentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        AppContext.getSession().clearUser();
        LoginLauncher.launch(this.activity, new LoginSessionCallback(this.activity.getBaseContext()), "", true, true, false);
        // Finishing comes last, after the activity has been passed to LoginLauncher as the source.
        this.activity.finish();
    }
}
