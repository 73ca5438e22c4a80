package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/** A yes/no question; only the positive button runs the listener. */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static void showConfirm(Activity activity, int title, int message, int ok, int cancel,
            DialogInterface.OnClickListener onOk) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(ok, onOk)
                .setNegativeButton(cancel, null).show();
    }
}
