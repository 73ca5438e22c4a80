/*
 * Enables the set-password screen's OK button only while the password field's trimmed text is
 * non-empty.
 */
package unnamed;

import android.text.TextUtils;

import com.lanrovan.android.loginregistersdk.activity.LrSetPwdActivity;

public class SetPwdTextWatcher extends BaseTextWatcher {
  final LrSetPwdActivity activity;

  public SetPwdTextWatcher(LrSetPwdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // This reads the field itself instead of s. For example, "  " trims to "" and disables the
    // button.
    final boolean enable = !TextUtils.isEmpty(LrSetPwdActivity.getPwdEdit(activity).getText().toString().trim());
    LrSetPwdActivity.getOkButton(activity).setEnabled(enable);
  }
}
