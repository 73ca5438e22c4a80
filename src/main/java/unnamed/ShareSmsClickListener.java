/*
 * Click listener that forwards each click to the share activity's onSmsShareClicked handler; the
 * clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.jalvotra.miaodai.app.activity.ShareActivity_;

public class ShareSmsClickListener implements View.OnClickListener {
    final ShareActivity_ activity;

    public ShareSmsClickListener(ShareActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onSmsShareClicked();
    }
}
