/*
 * After the phone code is verified, opens the set-password screen with a slide transition. It
 * passes the response's tips, the phone number this screen was opened with, and whether this is
 * the find-password flow. The result comes back under request code 100.
 */
package unnamed;

import android.content.Intent;

import com.android.volley.Response;
import com.lanrovan.android.loginregistersdk.activity.LrSetPwdActivity;
import com.lanrovan.android.loginregistersdk.activity.LrVerifyPhoneActivity;

public class VerifyPhoneSetPwdListener implements Response.Listener<VerifyResultResponse> {
  final LrVerifyPhoneActivity activity;

  public VerifyPhoneSetPwdListener(LrVerifyPhoneActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(VerifyResultResponse response) {
    openSetPwd(response);
  }


  public void openSetPwd(VerifyResultResponse response) {
    if (!activity.isFinishing()) {
      final Intent intent = new Intent(activity, LrSetPwdActivity.class);
      intent.putExtra("extra-key-tips", response.tips);
      // The number is read from this screen's own start intent and forwarded under a different
      // key.
      intent.putExtra("extra-key-mob",
          activity.getIntent().getStringExtra("extra-key-phoneNum"));
      intent.putExtra("extra-key-isFindPwd", activity.isFindPwdMode());
      // Request code 100 matches the other screens in this flow. The transition override follows
      // the start call so it applies to this switch.
      activity.startActivityForResult(intent, 100);

      //切换动画
      activity.overridePendingTransition(AnimResIds.lr_open_enter, AnimResIds.lr_open_exit);
    }
  }
}
