/*
 * Watches the phone field on the find-password screen. It keeps the standard phone-number
 * formatting and then updates two controls after each edit. The clear icon shows while the text
 * has non-space characters, and the get-code control is enabled only when the phone field's
 * trimmed text is not empty.
 */
package unnamed;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.view.View;

import com.lanrovan.android.loginregistersdk.activity.LrFindPwdByPhoneActivity;

public class FindPwdPhoneTextWatcher extends PhoneNumberFormattingTextWatcher {
  final LrFindPwdByPhoneActivity activity;

  private FindPwdPhoneTextWatcher(LrFindPwdByPhoneActivity activity) {
    this.activity = activity;
  }

  public FindPwdPhoneTextWatcher(LrFindPwdByPhoneActivity activity, FindPwdPhoneResponseListener marker) {
    this(activity);
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Calling the superclass first keeps the built-in phone-number formatting running on each
    // edit.
    super.onTextChanged(s, start, before, count);
    String trim = Validator.trimToEmpty(s);
    // INVISIBLE rather than GONE keeps the icon's space in the layout, so the field does not shift
    // as the icon toggles.
    LrFindPwdByPhoneActivity.getClearImageView(activity)
        .setVisibility(!TextUtils.isEmpty(trim) ? View.VISIBLE : View.INVISIBLE);

    // This reads the phone field directly rather than s, so the check uses the field's full
    // current text.
    LrFindPwdByPhoneActivity.getValidateCodeView(activity).setEnabled(!TextUtils.isEmpty(
        LrFindPwdByPhoneActivity.getPhoneEditText(activity).getText().toString().trim()));
  }
}
