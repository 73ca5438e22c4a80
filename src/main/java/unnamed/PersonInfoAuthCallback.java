/*
 * Handles the end of a task started from a web activity. On success it either opens real-name
 * authentication or loads the stored redirect URL in the activity's WebView; on failure it reports
 * a non-empty error. Nothing happens if the activity is finishing or the task was cancelled.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.jalvotra.financessdk.app.activity.PersonInfoAuthActivity;
import com.jalvotra.financessdk.app.activity.WebBaseActivity;

public class PersonInfoAuthCallback implements TaskCallback {

    @Override
    public void onTaskDone(boolean isCancel, boolean isSuccess, String error) {
        if (!(this.activity.isFinishing() || isCancel)) {
            if (isSuccess) {
                UserProfilePrefs prefs = this.activity.getProfileUser();
                // Stored on the activity in both branches; the else branch reads it back from
                // there.
                this.activity.mRedirectUrl = this.redirectUrl;

                // A missing preference counts as unbound, so authentication is started.
                if (!prefs.getBoolean("user_person_check_is_bind", false)) {
                    // 创建实名制认证
                    Intent authIntent = IntentFactory.createIntent(this.activity, PersonInfoAuthActivity.class);
                    this.activity.startActivityForResult(authIntent, 105);
                } else {
                    this.activity.overrideUrl(this.activity.mWebView, this.activity.mRedirectUrl);
                }
            } else if (!TextUtils.isEmpty(error)) {
                // A null or empty error message is not reported.
                FinanceSdk.getReportService().report(error);
            }
        }
    }

    public PersonInfoAuthCallback(WebBaseActivity webBaseActivity, String redirectUrl) {
        this.activity = webBaseActivity;
        this.redirectUrl = redirectUrl;
    }

    final String redirectUrl;
    final WebBaseActivity activity;
}
