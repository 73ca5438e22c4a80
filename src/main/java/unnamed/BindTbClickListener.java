/*
 * Click listener that forwards each click, whatever view was tapped, to the held activity's
 * onReloadClicked handler, so the activity decides what happens.
 */
package unnamed;

import android.view.View;

import com.jalvotra.miaodai.app.activity.BindTbActivity_;

public class BindTbClickListener implements View.OnClickListener {
    final BindTbActivity_ activity;

    public BindTbClickListener(BindTbActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onReloadClicked();
    }
}
