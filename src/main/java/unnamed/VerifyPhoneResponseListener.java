/*
 * Handles a successful resend of a verification code by showing a code-sent toast. Nothing happens
 * if the screen is finishing.
 */
package unnamed;

import com.android.volley.Response;
import com.lanrovan.android.loginregistersdk.activity.LrVerifyPhoneActivity;

public class VerifyPhoneResponseListener implements Response.Listener<BaseResponse> {

  final LrVerifyPhoneActivity activity;

  public VerifyPhoneResponseListener(LrVerifyPhoneActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(BaseResponse response) {
    onCodeSent(response);
  }

  public void onCodeSent(BaseResponse response) {
    if (!activity.isFinishing()) {
      AppContext2.showToast(StringResources.lr_validateCode_send_success);
    }
  }
}
