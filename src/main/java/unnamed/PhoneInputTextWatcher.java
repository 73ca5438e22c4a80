/*
 * Text watcher for the phone verification screen that enables the verify button only while the
 * code field holds non-blank text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lanrovan.android.loginregistersdk.activity.LrVerifyPhoneActivity;

public class PhoneInputTextWatcher implements TextWatcher
{
    final LrVerifyPhoneActivity activity;

    private PhoneInputTextWatcher(LrVerifyPhoneActivity activity)
    {
        this.activity = activity;
    }

    public PhoneInputTextWatcher(LrVerifyPhoneActivity activity, VerifyPhoneResponseListener listener)
    {
        this(activity);
    }

    public void afterTextChanged(Editable paramEditable)
    {
    }

    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
    {
    }

    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
    {
        // Reads the activity's code input rather than the text passed in and trims it, so "  "
        // leaves the button disabled while " 12 " enables it.
        LrVerifyPhoneActivity.getVerifyButton(activity).setEnabled(!TextUtils.isEmpty(LrVerifyPhoneActivity.getCodeInput(activity).getText().toString().trim()));
    }
}
