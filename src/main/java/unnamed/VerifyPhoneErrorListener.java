/*
 * Handles a failed request on the phone verification screen. Unless it is finishing, it reports
 * the error through the base class and enables the view that was disabled for the request.
 */
package unnamed;

import android.view.View;

import com.lanrovan.android.loginregistersdk.activity.LrVerifyPhoneActivity;
import com.lanrovan.lib.wacvolley.toolbox.WacError;

public class VerifyPhoneErrorListener extends ErrorListenerBase {
  final LrVerifyPhoneActivity activity;
  final View view;

  public VerifyPhoneErrorListener(LrVerifyPhoneActivity activity, View view) {
    this.activity = activity;
    this.view = view;
  }

  @Override public void onErrorResponse(WacError error) {
    if (!activity.isFinishing()) {
      handleError(error);
      // The view is passed in by the caller, so one listener class can enable whichever control
      // triggered the request.
      view.setEnabled(true);
    }
  }
}
