/*
 * Posts an empty message with 'what' 0 to the third-login activity's bridge handler, for use from
 * a background thread.
 */
package unnamed;

import com.lanrovan.android.loginregistersdk.activity.LrThirdLoginWebActivity;

class ThirdLoginPollRunnable implements Runnable {
  final ThirdLoginWebViewClient client;

  ThirdLoginPollRunnable(ThirdLoginWebViewClient client) {
    this.client = client;
  }

  @Override
  public void run() {
    LrThirdLoginWebActivity.getBridge(client.activity).sendEmptyMessageAtTime(0, 100); // run immediately
  }
}
