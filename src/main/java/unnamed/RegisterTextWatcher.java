/*
 * Watches the register screen's phone field. It keeps the standard phone-number formatting and
 * enables the get-code control when the trimmed phone text is non-empty and the agreement box is
 * checked.
 */
package unnamed;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;

import com.lanrovan.android.loginregistersdk.activity.LrRegisterActivity;

public class RegisterTextWatcher extends PhoneNumberFormattingTextWatcher {
  final LrRegisterActivity activity;

  private RegisterTextWatcher(LrRegisterActivity activity) {
    this.activity = activity;
  }

  public RegisterTextWatcher(LrRegisterActivity activity, RegisterAgreementCheckListener marker) {
    this(activity);
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    super.onTextChanged(s, start, before, count);
    // Unlike the checkbox listener, this does not check the control's label, so editing the number
    // can enable it whatever text it shows.
    LrRegisterActivity.getValidateCodeView(activity).setEnabled(!TextUtils.isEmpty(LrRegisterActivity.getPhoneEditText(activity).getText().toString().trim()) && LrRegisterActivity.getAgreeCheckBox(activity).isChecked());
  }
}
