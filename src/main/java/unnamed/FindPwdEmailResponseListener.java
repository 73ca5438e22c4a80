/*
 * Handles a successful email password-recovery request by opening the email-sent confirmation
 * screen for the address this listener was built with. If the activity is already finishing, a
 * late response starts nothing.
 */
package unnamed;

import android.content.Intent;

import com.android.volley.Response;
import com.lanrovan.android.loginregistersdk.activity.LrEmailVerifySucActivity;
import com.lanrovan.android.loginregistersdk.activity.LrFindPwdByEmailActivity;

public class FindPwdEmailResponseListener implements Response.Listener<BaseResponse> {

  final LrFindPwdByEmailActivity activity;
  final String email;

  public FindPwdEmailResponseListener(LrFindPwdByEmailActivity activity, String email) {
    this.activity = activity;
    this.email = email;
  }

  @Override public void onResponse(BaseResponse response) {
    showEmailVerifySuccess(response);
  }

  public void showEmailVerifySuccess(BaseResponse response) {
    if (!activity.isFinishing()) {
      //显示email发送成功界面
      final Intent intent = new Intent(activity, LrEmailVerifySucActivity.class);
      // The confirmation screen receives the address under this extra key.
      intent.putExtra("extra-key-email", email);
      // Request code 100 routes the confirmation screen's result back to this activity's
      // onActivityResult.
      activity.startActivityForResult(intent, 100);
    }
  }
}
