/*
 * Click listener that forwards each click to the share activity's onCopyLinkClicked handler; the
 * clicked view itself is ignored.
 */
package unnamed;

import android.view.View;

import com.jalvotra.miaodai.app.activity.ShareActivity_;

public class ShareCopyLinkClickListener implements View.OnClickListener {
    final ShareActivity_ activity;

    public ShareCopyLinkClickListener(ShareActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onCopyLinkClicked();
    }
}
