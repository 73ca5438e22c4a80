/*
 * Handles a successful third-party login. It takes the first returned account and saves it for the
 * platform. On success it returns RESULT_OK and closes the activity. On a missing account or a
 * failed save it shows a data-error toast.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.lanrovan.android.loginregistersdk.activity.LrLoginActivity;
import com.lanrovan.android.loginregistersdk.model.LrAccountResp;

public class ThirdPartyLoginResponseListener implements Response.Listener<LoginResponse> {
  final LrLoginActivity activity;
  final LoginPlatform platform;

  public ThirdPartyLoginResponseListener(LrLoginActivity activity, LoginPlatform platform) {
    this.activity = activity;
    this.platform = platform;
  }

  @Override
  public void onResponse(LoginResponse response) {
    handleThirdPartyLogin(response);
  }


  public void handleThirdPartyLogin(LoginResponse response) {
    LrAccountResp account = StorageUtils.getOrNull(response.users, 0);
    // Because of the short-circuit, saveLoginResult is not called when no account came back.
    if (account != null && LrLoginActivity.saveLoginResult(account, platform)) {
      activity.setResult(Activity.RESULT_OK);
      activity.finish();
    } else {
      AppContext2.showToast(StringResources.lr_data_error);
    }

    // This runs in both branches, so loading is hidden on success and on failure.
    activity.dismissLoading();
  }
}
