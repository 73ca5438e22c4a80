/*
 * Forwards every click to the web activity's back handling, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.lanrovan.android.messagecentersdk.WebActivity;

public class WebBackClickListener implements View.OnClickListener {
    final WebActivity activity;

    public WebBackClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
