/*
 * Handles the result of a phone-binding request for AccBindPhoneActivity. Every outcome first
 * dismisses the loading dialog. On true, the phone is recorded as verified in UserProfilePrefs and
 * the activity closes with RESULT_OK. On false, an error toast is shown, and a failure is passed
 * to ResultCallback2's handling. All of this is skipped once the activity is finishing.
 */
package unnamed;

import android.app.Activity;

import com.jalvotra.financessdk.app.activity.AccBindPhoneActivity;
import com.lanrovan.idl.service.ResultError;

public class BindPhoneCallback extends ResultCallback2<Boolean> {

    public BindPhoneCallback(AccBindPhoneActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLoadSuccess(Boolean data) {
        if (!activity.isFinishing()) {
            AccBindPhoneActivity.getLoadingDialog(activity).dismiss();
            if (data)
            {
                UserProfilePrefs prefs = new UserProfilePrefs(FinanceSdk.getAppContext());
                prefs.edit().putInt("user_phone_is_verify", 1).apply();
                // RESULT_OK with no Intent tells the activity that started this one for a result
                // that binding succeeded.
                activity.setResult(Activity.RESULT_OK, null);
                activity.finish();
            }
            else
            {
                FinanceSdk.getReportService().showToast(activity.getResources().getString(ResourceIds.fin_sdk_txtBindPhoneError));
            }
        }
    }

    @Override
    public void onFailure(ResultError error, Throwable t) {
        if (!activity.isFinishing()) {
            AccBindPhoneActivity.getLoadingDialog(activity).dismiss();
            // The loading dialog is dismissed before the inherited failure handling runs, so that
            // handling never sees the spinner still up.
            super.onFailure(error, t);
        }
    }

    final AccBindPhoneActivity activity;
}
