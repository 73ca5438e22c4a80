/*
 * Handles a successful password reset by showing a success toast and closing the screen with
 * RESULT_OK. A response that arrives while the screen is finishing does nothing.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.lanrovan.android.loginregistersdk.activity.LrSetPwdActivity;

public class ResetPwdResponseListener implements Response.Listener<BaseResponse> {
  final LrSetPwdActivity activity;

  public ResetPwdResponseListener(LrSetPwdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(BaseResponse response) {
    finishResetPwd(response);
  }


  public void finishResetPwd(BaseResponse response) {
    if (!activity.isFinishing()) {
      AppContext2.showToast(StringResources.lr_reset_pwd_success);
      // The result is set before finish() so the caller's onActivityResult receives RESULT_OK.
      activity.setResult(Activity.RESULT_OK);
      activity.finish();
    }
  }
}
