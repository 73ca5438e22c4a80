/*
 * Handles a failed email password-recovery request. Unless the activity is finishing, it lets the
 * base class report the error and then unlocks the inputs so the user can try again.
 */
package unnamed;

import com.lanrovan.android.loginregistersdk.activity.LrFindPwdByEmailActivity;
import com.lanrovan.lib.wacvolley.toolbox.WacError;

public class FindPwdEmailErrorListener extends ErrorListenerBase {
  final LrFindPwdByEmailActivity activity;

  public FindPwdEmailErrorListener(LrFindPwdByEmailActivity activity) {
    this.activity = activity;
  }

  @Override public void onErrorResponse(WacError error) {
    if (!activity.isFinishing()) {
      handleError(error);
      //恢复输入状态
      LrFindPwdByEmailActivity.lockInput(activity, false);
    }
  }
}
