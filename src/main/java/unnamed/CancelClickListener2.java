package unnamed;

import android.view.View;

import com.jalvotra.financessdk.app.activity.PersonInfoAuthActivity;

/**
 * "OK" in the real-name failure dialog: closes it.
 */
public class CancelClickListener2 implements View.OnClickListener {

    private final PersonInfoAuthActivity activity;

    public CancelClickListener2(PersonInfoAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PersonInfoAuthActivity.getFailDialog(activity).dismiss();
    }
}
