/*
 * Puts Toast and Logger behind one object. Every toast path ends in a short or long Toast on
 * FinanceSdk's app context. Nothing shows when that context is null or the message is null or
 * empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * The finance SDK's toasts and error reports (also handed out as its toaster).
 */
public class ReportService {

    public void showToast(String msg) {
        showToast(msg, 0);
    }

    public void showToast(String msg, int icon) {
        Context context = FinanceSdk.getAppContext();
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToastWithIcon(String msg, int icon) {
        showToast(msg, icon);
    }

    public void showTip(String msg, int icon, int seconds) {
        Context context = FinanceSdk.getAppContext();
        if (context != null && !TextUtils.isEmpty(msg)) {
            // More than 2 seconds gives LENGTH_LONG and anything else gives LENGTH_SHORT. For
            // example, seconds 3 is long and 2 is short.
            Toast.makeText(context, msg, seconds > 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    public void report(String msg) {
        // Only logs under the tag "FinanceSdk". Nothing is shown to the user.
        Logger.e("FinanceSdk", msg, null);
    }

    public void show(String msg) {
        showToast(msg);
    }

    public void showWithIcon(String msg, int icon) {
        showToast(msg, icon);
    }
}
