/*
 * Handles a failed third-party account-bind request. The base class reports the error, and then
 * the loading indicator is dismissed.
 */
package unnamed;

import com.lanrovan.android.loginregistersdk.activity.LrLoginActivity;
import com.lanrovan.lib.wacvolley.toolbox.WacError;

public class ThirdPartyBindErrorListener extends ErrorListenerBase {
  final LrLoginActivity activity;

  public ThirdPartyBindErrorListener(LrLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(WacError error) {
    super.onErrorResponse(error);

    activity.dismissLoading();
  }
}
