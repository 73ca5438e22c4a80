/*
 * Starts a login attempt when the keyboard's Go action fires on a field.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanrovan.android.loginregistersdk.activity.LrLoginActivity;

public class LoginEditorActionListener implements TextView.OnEditorActionListener {
  final LrLoginActivity activity;

  public LoginEditorActionListener(LrLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    boolean handled = false;
    // Only IME_ACTION_GO is consumed. Other actions return false so the default editor handling
    // still runs.
    if (actionId == EditorInfo.IME_ACTION_GO) {
      LrLoginActivity.attemptLogin(activity);
      handled = true;
    }
    return handled;
  }
}
