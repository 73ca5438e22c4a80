/*
 * Handles a failed password-reset request. Unless the screen is finishing, it reports the error
 * through the base class and clears the screen's busy state.
 */
package unnamed;

import com.lanrovan.android.loginregistersdk.activity.LrSetPwdActivity;
import com.lanrovan.lib.wacvolley.toolbox.WacError;

public class ResetPwdErrorListener extends ErrorListenerBase {
  final LrSetPwdActivity activity;

  public ResetPwdErrorListener(LrSetPwdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(WacError error) {
    if (!activity.isFinishing()) {
      handleError(error);
      LrSetPwdActivity.setBusyState(activity, false);
    }
  }
}
