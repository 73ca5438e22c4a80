/*
 * Handles a failed phone password-recovery request. Unless the activity is finishing, it reports
 * the error through the base class and clears the activity's waiting state so the form can be used
 * again.
 */
package unnamed;

import com.lanrovan.android.loginregistersdk.activity.LrFindPwdByPhoneActivity;
import com.lanrovan.lib.wacvolley.toolbox.WacError;

public class FindPwdPhoneErrorListener extends ErrorListenerBase {
  final LrFindPwdByPhoneActivity activity;

  public FindPwdPhoneErrorListener(LrFindPwdByPhoneActivity activity) {
    this.activity = activity;
  }

  @Override public void onErrorResponse(WacError error) {
    if (!activity.isFinishing()) {
      handleError(error);
      LrFindPwdByPhoneActivity.setWaitingState(activity, false);
    }
  }
}
