/*
 * Click handler that finishes the web activity given at construction. The clicked view is not
 * used.
 */
package unnamed;

import android.view.View;

import com.lanrovan.wacwebview.WvWebViewActivity;

/**
 * The close text of the web screen: closes it.
 */
public class ReloadClickListener implements View.OnClickListener {

    private final WvWebViewActivity activity;

    public ReloadClickListener(WvWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
