/*
 * Handles a successful third-party bind. It takes the first returned account and saves it for the
 * platform. On success it sets RESULT_OK, stores the recent accounts and finishes. Otherwise it
 * shows a data-error toast.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.lanrovan.android.loginregistersdk.activity.LrLoginActivity;
import com.lanrovan.android.loginregistersdk.model.LrAccountResp;

public class ThirdPartyBindResponseListener implements Response.Listener<LoginResponse> {
  final LrLoginActivity activity;
  final LoginPlatform platform;

  public ThirdPartyBindResponseListener(LrLoginActivity activity, LoginPlatform platform) {
    this.activity = activity;
    this.platform = platform;
  }

  @Override
  public void onResponse(LoginResponse response) {
    handleThirdPartyBind(response);
  }


  public void handleThirdPartyBind(LoginResponse response) {
    // An empty or short user list yields null here, which leads to the data-error branch.
    LrAccountResp account = StorageUtils.getOrNull(response.users, 0);
    if (account != null && LrLoginActivity.saveLoginResult(account, platform)) {
      activity.setResult(Activity.RESULT_OK);
      // This step runs only when binding, not in the plain third-party login listener.
      LrLoginActivity.saveRecentAccounts(activity);
      activity.finish();
    } else {
      AppContext2.showToast(StringResources.lr_data_error);
    }

    // Loading is dismissed in both branches, including after finish().
    activity.dismissLoading();
  }
}
