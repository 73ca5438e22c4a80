/*
 * Runs the activity's search on any editor action, whatever the actionId.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.jalvotra.caimibbssdk.BBSAtActivity;

/** The keyboard's search key searches. */
public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final BBSAtActivity activity;

    public SearchEditorActionListener(BBSAtActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        BBSAtActivity.search(activity);
        // Returning true marks every action as handled, so the keyboard's default action for that
        // key is skipped.
        return true;
    }
}
