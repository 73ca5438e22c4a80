/*
 * Forwards a tap on a view to the WebView activity's handleBack, so what back does stays decided
 * in one place.
 */
package unnamed;

import android.view.View;

import com.lanrovan.wacwebview.WvWebViewActivity;

public class BackClickListener3 implements View.OnClickListener {

    private final WvWebViewActivity activity;

    public BackClickListener3(WvWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleBack();
    }
}
