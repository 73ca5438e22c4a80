/*
 * Click handler that runs the activity's search. The clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.jalvotra.caimibbssdk.BBSAtActivity;

/** The search button searches. */
public class SearchClickListener implements View.OnClickListener {
    final BBSAtActivity activity;

    public SearchClickListener(BBSAtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BBSAtActivity.search(activity);
    }
}
