/*
 * Lets a view start the activity's login step without the activity implementing OnClickListener;
 * the clicked view itself is ignored.
 */
package unnamed;

import android.view.View;

import com.jalvotra.miaodai.app.activity.BindTbActivity_;

/**
 * Forwards every click to the activity's onLoginClicked.
 */
public class BindTbLoginClickListener implements View.OnClickListener {
    final BindTbActivity_ activity;

    public BindTbLoginClickListener(BindTbActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onLoginClicked();
    }
}
