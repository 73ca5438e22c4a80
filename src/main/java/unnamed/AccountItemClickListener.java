/*
 * Fills the login screen's account field with the text of the clicked popup row and moves the
 * cursor to the end of that text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.lanrovan.android.loginregistersdk.activity.LrLoginActivity;

class AccountItemClickListener implements View.OnClickListener {
  final AccountPopupAdapter adapter;

  AccountItemClickListener(AccountPopupAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    LrLoginActivity.getAccountEditText(adapter.activity).setText(((TextView) v.findViewById(ViewResIds.tv)).getText());
    // Setting the selection at the text length puts the caret after the last character. For
    // example, "abc" gives index 3.
    LrLoginActivity.getAccountEditText(adapter.activity).setSelection(LrLoginActivity.getAccountEditText(adapter.activity).getText().length());
  }
}
