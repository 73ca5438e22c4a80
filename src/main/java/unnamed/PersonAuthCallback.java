/*
 * Handles the server's answer to the real-name check for PersonInfoAuthActivity and first closes
 * the loading dialog. On a pass it records the result in the user's profile preferences and
 * finishes the screen; otherwise it shows a fault toast and lets the activity count the failure.
 */
package unnamed;

import android.app.Activity;

import com.jalvotra.financessdk.app.activity.PersonInfoAuthActivity;
import com.lanrovan.idl.service.ResultError;

/**
 * The real-name check's answer: passed, the user counts as checked and the screen closes with
 * RESULT_OK; failed (or refused by the server), it counts towards the lock.
 */
public class PersonAuthCallback extends ResultCallback2<Boolean> {

    private final PersonInfoAuthActivity activity;

    public PersonAuthCallback(PersonInfoAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadSuccess(Boolean passed) {
        // The activity may already be closing when the answer arrives; its dialog and result are
        // left alone then.
        if (activity.isFinishing()) {
            return;
        }
        PersonInfoAuthActivity.getLoadingDialog(activity).dismiss();
        // A null answer counts as a failure.
        if (Boolean.TRUE.equals(passed)) {
            // Resets the failure count to 0 so a later lock starts over. commit writes
            // synchronously, before the screen closes.
            new UserProfilePrefs(activity).edit().putBoolean("user_person_temp_auth", true)
                    .putBoolean("user_person_check_is_bind", true).putInt("user_person_auth_fail_time", 0).commit();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            FinanceSdk.getToaster().showWithIcon(activity.getString(ResourceIds.fin_sdk_txtPersonInfoAuthFault),
                    DrawableIds.fin_sdk_icon_fault);
            PersonInfoAuthActivity.onAuthFailed(activity);
        }
    }

    @Override
    public void onFailure(ResultError error, Throwable throwable) {
        super.onFailure(error, throwable);
        if (!activity.isFinishing()) {
            PersonInfoAuthActivity.getLoadingDialog(activity).dismiss();
            // Only a server error counts towards the lock; a failure carrying just a throwable
            // only closes the dialog.
            if (error != null) {
                PersonInfoAuthActivity.onAuthFailed(activity);
            }
        }
    }
}
