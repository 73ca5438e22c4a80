/*
 * Hides the keyboard and then finishes the mention picker. No result is set, so the caller sees a
 * cancel and no name.
 */
package unnamed;

import android.view.View;

import com.jalvotra.caimibbssdk.BBSAtActivity;

/** Back leaves the mention picker without a name. */
public class BackClickListenerSecond implements View.OnClickListener {
    final BBSAtActivity activity;

    public BackClickListenerSecond(BBSAtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        activity.finish();
    }
}
