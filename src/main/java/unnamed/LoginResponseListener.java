/*
 * Handles a successful normal login by hiding the loading indicator and passing the returned user
 * list to the login activity, tagged as the normal platform.
 */
package unnamed;

import com.android.volley.Response;
import com.lanrovan.android.loginregistersdk.activity.LrLoginActivity;

public class LoginResponseListener implements Response.Listener<LoginResponse> {
  final LrLoginActivity activity;

  public LoginResponseListener(LrLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(LoginResponse response) {
    handleLoginSuccess(response);
  }

  public void handleLoginSuccess(LoginResponse response) {
    activity.dismissLoading();
    LrLoginActivity.handleAccountList(activity, response.users, LoginPlatform.NORMAL);
  }
}
