/*
 * Click listener that finishes the given activity on any click, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.jalvotra.wealthplan.BaseActivity;

public class FinishOnClickListener implements View.OnClickListener {

    final BaseActivity activity;

    public FinishOnClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
