/*
 * Error listener for the phone verification request that shows the error and leaves the verifying
 * state, unless the activity is already finishing.
 */
package unnamed;

import com.lanrovan.android.loginregistersdk.activity.LrVerifyPhoneActivity;
import com.lanrovan.lib.wacvolley.toolbox.WacError;

public class VerifyPhoneErrorListener2 extends ErrorListenerBase
{
    final LrVerifyPhoneActivity activity;

    public VerifyPhoneErrorListener2(LrVerifyPhoneActivity lrVerifyPhoneActivity)
    {
        super();
        activity = lrVerifyPhoneActivity;
    }

    public void onErrorResponse(WacError paramWacError)
    {
        // A finishing activity gets neither the message nor the state change.
        if (!activity.isFinishing())
        {
            handleError(paramWacError);
            LrVerifyPhoneActivity.setVerifyingState(activity, false);
        }
    }
}
