/*
 * Keeps the email screen's clear and confirm buttons in step with the email field on every text
 * change.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.lanrovan.android.loginregistersdk.activity.LrFindPwdByEmailActivity;

public class EmailTextWatcher2 extends BaseTextWatcher {
	final LrFindPwdByEmailActivity activity;

	public EmailTextWatcher2(final LrFindPwdByEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
		final String emailInputStr = StringHelper.asString(s);

		LrFindPwdByEmailActivity.getClearButton(activity).setVisibility(TextUtils.isEmpty(emailInputStr) ? View.INVISIBLE : View.VISIBLE);
		// Confirm checks the trimmed field text while the clear button checks the raw text, so
		// input of only spaces shows the clear button yet leaves confirm disabled.
		LrFindPwdByEmailActivity.getConfirmButton(activity).setEnabled(!TextUtils.isEmpty(LrFindPwdByEmailActivity.getEmailInput(activity).getText().toString().trim()));
	}
}
