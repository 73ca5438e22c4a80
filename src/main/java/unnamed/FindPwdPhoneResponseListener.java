/*
 * Handles a successful request to send a recovery code. If the activity is not finishing, it shows
 * a code-sent toast and opens the phone verification screen with the number and a find-password
 * flag. The result comes back under request code 100.
 */
package unnamed;

import android.content.Intent;

import com.android.volley.Response;
import com.lanrovan.android.loginregistersdk.activity.LrFindPwdByPhoneActivity;
import com.lanrovan.android.loginregistersdk.activity.LrVerifyPhoneActivity;

public class FindPwdPhoneResponseListener implements Response.Listener<BaseResponse> {

  final LrFindPwdByPhoneActivity activity;
  final String phoneNumber;

  public FindPwdPhoneResponseListener(LrFindPwdByPhoneActivity activity, String phoneNumber) {
    this.activity = activity;
    this.phoneNumber = phoneNumber;
  }

  @Override public void onResponse(BaseResponse response) {
    openPhoneVerify(response);
  }

  public void openPhoneVerify(BaseResponse response) {
    if (!activity.isFinishing()) {
      AppContext2.showToast(StringResources.lr_validateCode_send_success);

      //跳转到验证手机页面
      final Intent intent = new Intent(activity, LrVerifyPhoneActivity.class);
      intent.putExtra("extra-key-phoneNum", phoneNumber);
      // The registration flow opens the same screen without this extra. Setting it to true is how
      // this flow differs.
      intent.putExtra("extra-key-isFindPwd", true);
      activity.startActivityForResult(intent, 100);
    }
  }
}
