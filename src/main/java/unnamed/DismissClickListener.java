package unnamed;

import android.view.View;

import com.jalvotra.financessdk.app.activity.PersonInfoAuthActivity;

/**
 * "Cancel" in the real-name confirm dialog: closes it.
 */
public class DismissClickListener implements View.OnClickListener {

    private final PersonInfoAuthActivity activity;

    public DismissClickListener(PersonInfoAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PersonInfoAuthActivity.getConfirmDialog(activity).dismiss();
    }
}
