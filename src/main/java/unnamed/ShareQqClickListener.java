/*
 * Click listener that forwards each click to the share activity's onQqShareClicked handler; the
 * clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.jalvotra.miaodai.app.activity.ShareActivity_;

public class ShareQqClickListener implements View.OnClickListener {
    final ShareActivity_ activity;

    public ShareQqClickListener(ShareActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onQqShareClicked();
    }
}
