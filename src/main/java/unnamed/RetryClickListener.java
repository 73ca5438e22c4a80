/*
 * Handles the confirm button of the activity's confirm dialog.
 */
package unnamed;

import android.view.View;

import com.jalvotra.financessdk.app.activity.PersonInfoAuthActivity;

/**
 * "OK" in the real-name confirm dialog: closes it and submits the form.
 */
public class RetryClickListener implements View.OnClickListener {

    private final PersonInfoAuthActivity activity;

    public RetryClickListener(PersonInfoAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismisses the dialog before submitting, so it is already gone while the submission runs.
        PersonInfoAuthActivity.getConfirmDialog(activity).dismiss();
        PersonInfoAuthActivity.submit(activity);
    }
}
