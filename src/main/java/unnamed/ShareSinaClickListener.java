/*
 * Click listener that forwards each click to the share activity's onSinaShareClicked handler; the
 * clicked view itself is ignored.
 */
package unnamed;

import android.view.View;

import com.jalvotra.miaodai.app.activity.ShareActivity_;

public class ShareSinaClickListener implements View.OnClickListener {
    final ShareActivity_ activity;

    public ShareSinaClickListener(ShareActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onSinaShareClicked();
    }
}
