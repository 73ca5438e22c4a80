/*
 * Handles a failed registration request. Unless the activity is finishing, it reports the error
 * through the base class and clears the waiting state so the inputs can be used again.
 */
package unnamed;

import com.lanrovan.android.loginregistersdk.activity.LrRegisterActivity;
import com.lanrovan.lib.wacvolley.toolbox.WacError;

public class RegisterErrorListener extends ErrorListenerBase {
  final LrRegisterActivity activity;

  public RegisterErrorListener(LrRegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(WacError error) {
    if (!activity.isFinishing()) {
      handleError(error);
      //恢复输入状态
      LrRegisterActivity.setWaitingState(activity, false);
    }
  }
}
