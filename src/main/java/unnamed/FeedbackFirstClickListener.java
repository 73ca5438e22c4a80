/*
 * Click listener that forwards each click to the feedback activity's onClearClicked handler; the
 * clicked view itself is ignored.
 */
package unnamed;

import android.view.View;

import com.jalvotra.miaodai.app.activity.FeedbackActivity_;

public class FeedbackFirstClickListener implements View.OnClickListener {
    final FeedbackActivity_ activity;

    public FeedbackFirstClickListener(FeedbackActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onClearClicked();
    }
}
