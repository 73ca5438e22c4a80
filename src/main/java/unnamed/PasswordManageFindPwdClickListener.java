/*
 * Click listener that forwards each click to the password management activity's onFindPwdClicked
 * handler; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.jalvotra.miaodai.app.activity.PasswordManageActivity_;

public class PasswordManageFindPwdClickListener implements View.OnClickListener {
    final PasswordManageActivity_ activity;

    public PasswordManageFindPwdClickListener(PasswordManageActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onFindPwdClicked();
    }
}
