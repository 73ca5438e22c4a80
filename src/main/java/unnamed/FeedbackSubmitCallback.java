/*
 * Handles the feedback submit result: on success it records action 23, opens settings through the
 * activity and shows the feedback_success string; on failure it shows the returned message.
 */
package unnamed;

import com.jalvotra.miaodai.R;
import com.jalvotra.miaodai.app.activity.FeedbackActivity;

public class FeedbackSubmitCallback extends FeedbackCallback {
    final FeedbackActivity activity;

    public FeedbackSubmitCallback(FeedbackActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String message) {
        if (success) {
            ActionRecorder.recordAction(23);
            FeedbackActivity.openSettings(this.activity);
            this.activity.showMessage(this.activity.getString(R.string.feedback_success));
            // The early return keeps the result message from replacing the success text.
            return;
        }
        this.activity.showMessage(message);
    }
}
