/*
 * Handles a successful request to send a registration code. If the activity is not finishing, it
 * shows a code-sent toast and opens the phone verification screen for the stored number under
 * request code 100, with a slide transition. Unlike the find-password flow, no find-password flag
 * is added.
 */
package unnamed;

import android.content.Intent;

import com.android.volley.Response;
import com.lanrovan.android.loginregistersdk.activity.LrRegisterActivity;
import com.lanrovan.android.loginregistersdk.activity.LrVerifyPhoneActivity;

public class RegisterSendCodeListener implements Response.Listener<BaseResponse> {
  final LrRegisterActivity activity;
  final String phoneNumber;

  public RegisterSendCodeListener(LrRegisterActivity activity, String phoneNumber) {
    this.activity = activity;
    this.phoneNumber = phoneNumber;
  }

  @Override
  public void onResponse(BaseResponse response) {
    openRegisterVerify(response);
  }


  public void openRegisterVerify(BaseResponse response) {
    if (!activity.isFinishing()) {
      AppContext2.showToast(StringResources.lr_validateCode_send_success);

      //跳转到验证手机界面
      final Intent intent = new Intent(activity, LrVerifyPhoneActivity.class);
      intent.putExtra("extra-key-phoneNum", phoneNumber);
      // The transition override that follows must come right after starting the activity for
      // Android to apply it to this switch.
      activity.startActivityForResult(intent, 100);

      //视图切换动画
      activity.overridePendingTransition(AnimResIds.lr_open_enter, AnimResIds.lr_open_exit);
    }
  }
}
