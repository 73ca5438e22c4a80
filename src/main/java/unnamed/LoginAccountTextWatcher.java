/*
 * Reacts to edits in the login account field. It toggles the clear icon and switches the
 * recent-accounts dropdown. Typing hides the dropdown, and emptying the field shows it again, but
 * only when recent accounts exist.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.lanrovan.android.loginregistersdk.activity.LrLoginActivity;

public class LoginAccountTextWatcher extends BaseTextWatcher {
  final LrLoginActivity activity;

  private LoginAccountTextWatcher(LrLoginActivity activity) {
    this.activity = activity;
  }

  public LoginAccountTextWatcher(LrLoginActivity activity, LoginEditorActionListener marker) {
    this(activity);
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    String trim = Validator.trimToEmpty(s);
    // The icon needs non-blank text and a false result from createBaseLayout(). Either condition
    // failing hides it.
    LrLoginActivity.getClearAccountView(activity).setVisibility((!TextUtils.isEmpty(trim) && !LrLoginActivity.createBaseLayout()) ? View.VISIBLE : View.INVISIBLE);
    // With no saved accounts (null or size 0), the popup is neither created nor shown.
    if (LrLoginActivity.getRecentAccounts(activity) != null && LrLoginActivity.getRecentAccounts(activity).size() != 0) {
      // Any character counts here, even a space. For example, typing "a" hides the popup, and
      // deleting back to length 0 shows it.
      if (s.length() > 0) {
        // popupWindow dismiss
        if (LrLoginActivity.getAccountPopup(activity) == null) {
          // The popup is created lazily on the first non-empty edit, so the later empty-field
          // branch only shows a popup that was created here or elsewhere.
          LrLoginActivity.setAccountPopup(activity, LrLoginActivity.createAccountPopup(activity));
        }
        if (LrLoginActivity.getAccountPopup(activity).isShowing()) {
          LrLoginActivity.getAccountPopup(activity).dismiss();
        }
      } else {
        // popupWindow showAsDropDown
        if (LrLoginActivity.getAccountPopup(activity) != null && !LrLoginActivity.getAccountPopup(activity).isShowing()) {
          // The dropdown anchors below the account input view.
          LrLoginActivity.getAccountPopup(activity).showAsDropDown(activity.findViewById(ViewResIds.etAccount));
        }
      }
    }
  }
}
