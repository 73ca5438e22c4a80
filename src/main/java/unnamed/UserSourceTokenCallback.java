/*
 * Stores a fetched token, refresh token and source account in the user profile preferences and
 * sets the upload flag, then reports success to its task. Failures are logged and reported as
 * failure.
 */
package unnamed;

import android.content.SharedPreferences;

import com.lanrovan.finance.usersourcesystem.models.UserSourceTokenModel;
import com.lanrovan.idl.service.ResultError;

class UserSourceTokenCallback extends ResultCallback2<UserSourceTokenModel> {
    final UserSourceTokenTask owner;

    UserSourceTokenCallback(UserSourceTokenTask owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadSuccess(UserSourceTokenModel userSourceTokenModel) {
        // A null model writes nothing but still counts as success, so the chain still advances.
        if (userSourceTokenModel != null) {
            SharedPreferences.Editor editor = new UserProfilePrefs(FinanceSdk.getAppContext()).edit();
            editor.putString("user_shumi_token", userSourceTokenModel.token);
            editor.putString("user_shumi_refresh_token", userSourceTokenModel.refreshToken);
            editor.putString("user_shumi_source_account", userSourceTokenModel.sourceAccount);
            editor.putBoolean("user_shumi_auth_upload", true);
            editor.apply();
        }
        owner.notifyCallback(false, true, null);
    }

    @Override
    public void onFailure(ResultError error, Throwable e) {
        logException(error, e);
        owner.notifyCallback(false, false, null);
    }
}
