/*
 * Click listener that treats a tap on its view as a back press by calling the activity's
 * onBackClicked.
 */
package unnamed;

import android.view.View;

import com.jalvotra.miaodai.app.activity.BindTbActivity_;

public class BindTbSkipListener implements View.OnClickListener {

    final BindTbActivity_ activity;

    public BindTbSkipListener(BindTbActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClicked();
    }

}
