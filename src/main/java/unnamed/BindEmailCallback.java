/*
 * Handles the result of an email-binding request for BindEmailActivity. It closes the loading
 * dialog if there is one. On success it toasts a confirmation and finishes with RESULT_OK (-1);
 * otherwise it toasts the returned message and leaves the screen open.
 */
package unnamed;

import com.jalvotra.miaodai.R;
import com.jalvotra.miaodai.app.activity.BindEmailActivity;

public class BindEmailCallback extends UserInfoCallback {

    final BindEmailActivity activity;

    public BindEmailCallback(BindEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String message) {
        if(BindEmailActivity.getLoadingDialog(activity) != null)
        {
            BindEmailActivity.getLoadingDialog(activity).dismiss();
        }

        if(success)
        {
            activity.showToast(activity.getString(R.string.bind_success));
            activity.setResult(-1);
            activity.finish();
        }
        else
        {
            activity.showToast(message);
        }
    }

}
