package unnamed;

import android.view.View;

import com.jalvotra.caimibbssdk.BBSAtActivity;

/** The clear button empties the search text (which brings the tabs back). */
public class CleanClickListener implements View.OnClickListener {
    final BBSAtActivity activity;

    public CleanClickListener(BBSAtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BBSAtActivity.getSearchEditText(activity).setText("");
    }
}
