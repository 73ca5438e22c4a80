/*
 * Saves a fetched account into the user profile preferences and then reports success to its
 * UserAccountTask. A failure goes to logException and is reported as failure.
 */
package unnamed;

import android.content.SharedPreferences;

import com.lanrovan.finance.useraccount.models.UserAccountModel;
import com.lanrovan.idl.service.ResultError;

class UserAccountCallback extends ResultCallback2<UserAccountModel> {
    final UserAccountTask owner;

    UserAccountCallback(UserAccountTask owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadSuccess(UserAccountModel userModel) {
        SharedPreferences.Editor editor = new UserProfilePrefs(FinanceSdk.getAppContext()).edit();
        // user_verify stores whether the mapped verify status equals 1, while the phone and email
        // statuses are stored as the mapped integers themselves.
        editor.putBoolean("user_verify", DataStatusChecker.getStatus(userModel.verify) == 1);
        editor.putBoolean("user_person_check_is_bind", userModel.bind);
        // Text fields pass through StringUtils.nullToEmpty before being stored.
        editor.putString("user_name", StringUtils.nullToEmpty(userModel.realName));
        editor.putString("user_idcard", StringUtils.nullToEmpty(userModel.idNo));
        editor.putString("user_finances_phone", StringUtils.nullToEmpty(userModel.mobile));
        editor.putString("user_finances_email", StringUtils.nullToEmpty(userModel.email));
        editor.putInt("user_phone_is_verify", DataStatusChecker.getStatus(userModel.mobileVerify));
        editor.putInt("user_email_is_verify", DataStatusChecker.getStatus(userModel.emailVerify));
        editor.apply();
        owner.notifyCallback(false, true, null);
    }

    @Override
    public void onFailure(ResultError error, Throwable e) {
        logException(error, e);
        owner.notifyCallback(false, false, null);
    }
}
