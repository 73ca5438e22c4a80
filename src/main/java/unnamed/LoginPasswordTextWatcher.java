/*
 * Shows the password field's clear icon while the field holds non-blank text and hides it
 * otherwise.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.lanrovan.android.loginregistersdk.activity.LrLoginActivity;

public class LoginPasswordTextWatcher extends BaseTextWatcher {
  final LrLoginActivity activity;

  private LoginPasswordTextWatcher(LrLoginActivity activity) {
    this.activity = activity;
  }

  public LoginPasswordTextWatcher(LrLoginActivity activity, LoginEditorActionListener marker) {
    this(activity);
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    String trim = Validator.trimToEmpty(s);
    // Whitespace-only input such as "   " trims to empty, so it leaves the icon hidden.
    LrLoginActivity.getClearPwdView(activity).setVisibility(!TextUtils.isEmpty(trim) ? View.VISIBLE : View.INVISIBLE);
  }
}
