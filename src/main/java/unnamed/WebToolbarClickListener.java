/*
 * Toolbar handler for the web screen: only ivBack triggers back handling, other ids are ignored,
 * and false is always returned.
 */
package unnamed;

import com.lanrovan.android.messagecentersdk.WebActivity;

public class WebToolbarClickListener implements ActionClickListener {
    final WebActivity activity;

    public WebToolbarClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onActionClick(int id) {
        if (id == IdResources.ivBack) {
            activity.onBackPressed();
        }
        return false;
    }
}
