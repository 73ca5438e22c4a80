/*
 * Dialog callback that places a call to the stored phone number on confirm and does nothing on
 * cancel.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.jalvotra.miaodai.app.activity.BaseWebActivity;

public class CallPhoneListener implements DialogCallback {

    final BaseWebActivity activity;
    final String phoneNumber;

    public CallPhoneListener(BaseWebActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onCancel() { }

    @Override
    public void onConfirm() {
        // ACTION_CALL dials at once instead of opening the dialer, so it needs the CALL_PHONE
        // permission. A null number yields the uri tel:null.
        final Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        activity.startActivity(callIntent);
    }
}
