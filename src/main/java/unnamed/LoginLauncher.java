/*
 * Starts the login screen either plainly or with a request code for a result. Both variants store
 * the caller's callback in the LoginManager singleton before starting the activity, so it is
 * already set when the login screen runs. The preset accounts and three display flags travel to
 * the screen as intent extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.lanrovan.android.loginregistersdk.activity.LrLoginActivity;

public final class LoginLauncher {
	public static void launch(Activity activity, LoginCallback callback, String defAccounts, boolean isDefCanEdit, boolean showRegisterBtn, boolean showThirdPlatform) {
		LoginManager.getInstance().setCallback(callback);
		Intent intent = new Intent(activity, LrLoginActivity.class);
		intent.putExtra("extra-key-def-accounts", defAccounts);
		intent.putExtra("extra-key-is-def-can-edit", isDefCanEdit);
		intent.putExtra("extra-key-is-show-register", showRegisterBtn);
		intent.putExtra("extra-key-is-show-third", showThirdPlatform);
		activity.startActivity(intent);
	}

	public static void launchForResult(Activity activity, int requestCode, LoginCallback callback, String defAccounts, boolean isDefCanEdit, boolean showRegisterBtn, boolean showThirdPlatform) {
		LoginManager.getInstance().setCallback(callback);
		Intent intent = new Intent(activity, LrLoginActivity.class);
		intent.putExtra("extra-key-def-accounts", defAccounts);
		intent.putExtra("extra-key-is-def-can-edit", isDefCanEdit);
		intent.putExtra("extra-key-is-show-register", showRegisterBtn);
		intent.putExtra("extra-key-is-show-third", showThirdPlatform);
		// The request code comes back to the calling activity's onActivityResult.
		activity.startActivityForResult(intent, requestCode);
	}
}
