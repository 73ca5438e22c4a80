/*
 * Handles a successful set-password response after registration. It shows a success toast, returns
 * the response's user list to the caller under the "extra-key-accounts" key with RESULT_OK, and
 * closes the screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.lanrovan.android.loginregistersdk.activity.LrSetPwdActivity;

public class SetPwdResponseListener implements Response.Listener<LoginResponse> {
  final LrSetPwdActivity activity;

  public SetPwdResponseListener(LrSetPwdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(LoginResponse response) {
    finishRegisterSuccess(response);
  }

  public void finishRegisterSuccess(LoginResponse response) {
    if (!activity.isFinishing()) {
      AppContext2.showToast(StringResources.lr_register_success);
      //注册成功后关闭此页面
      Intent data = new Intent().putParcelableArrayListExtra("extra-key-accounts", response.users);
      // The intent with the account list is attached before finish(), so the caller receives both
      // the result and the list.
      activity.setResult(Activity.RESULT_OK, data);
      activity.finish();
    }
  }
}
