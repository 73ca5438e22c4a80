/*
 * Recomputes whether the register screen's get-code control is enabled whenever the agreement
 * checkbox changes.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.lanrovan.android.loginregistersdk.activity.LrRegisterActivity;

public class RegisterAgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
  final LrRegisterActivity activity;

  public RegisterAgreementCheckListener(LrRegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Three conditions must all hold: the trimmed phone text is non-empty, the checkbox is
    // checked, and the control still shows its default get-code label. While it shows any other
    // text, checking the box does not enable it.
    LrRegisterActivity.getValidateCodeView(activity).setEnabled(!TextUtils.isEmpty(LrRegisterActivity.getPhoneEditText(activity).getText().toString().trim()) &&
        LrRegisterActivity.getAgreeCheckBox(activity).isChecked() &&
        TextUtils.equals(LrRegisterActivity.getValidateCodeView(activity).getText(), activity.getString(StringResources.lr_get_validate_code)));
  }
}
