/*
 * Click handler that acts like the system back button by calling the activity's onBackPressed.
 */
package unnamed;

import android.view.View;

import com.jalvotra.caimibbssdk.BBSBrowseActivity;

/** The titled page's "back" text goes back. */
public class TitleBackClickListener implements View.OnClickListener {
    final BBSBrowseActivity activity;

    public TitleBackClickListener(BBSBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
