/*
 * Click listener that forwards each click to the feedback activity's onSubmitClicked handler; the
 * clicked view itself is ignored.
 */
package unnamed;

import android.view.View;

import com.jalvotra.miaodai.app.activity.FeedbackActivity_;

public class FeedbackSecondClickListener implements View.OnClickListener {
    final FeedbackActivity_ activity;

    public FeedbackSecondClickListener(FeedbackActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onSubmitClicked();
    }
}
