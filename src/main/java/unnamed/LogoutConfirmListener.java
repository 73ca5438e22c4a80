/*
 * Dialog callback for confirming logout in settings: cancel does nothing, while confirm clears the
 * session user, resets the username row, hides the logout button, then starts login.
 */
package unnamed;

import com.jalvotra.miaodai.R;
import com.jalvotra.miaodai.app.activity.SettingActivity;

public class LogoutConfirmListener implements DialogCallback {
    final SettingActivity activity;

    public LogoutConfirmListener(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        AppContext.getSession().clearUser();
        // The username text goes back to the setting_login string and base colour, so the row
        // reads as logged out.
        this.activity.usernameText.setText(this.activity.getString(R.string.setting_login));
        this.activity.usernameText.setTextColor(this.activity.getResources().getColor(R.color.base_tv_color));
        ViewVisibilityUtils.hide(this.activity.logoutButton);
        // LoginLauncher gets a new LoginSessionCallback on the activity's context, an empty string
        // and three flags that LoginLauncher interprets.
        LoginLauncher.launch(this.activity, new LoginSessionCallback(this.activity.getContext()), "", true, true, false);
    }
}
