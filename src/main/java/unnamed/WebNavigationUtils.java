/*
 * Shows a short toast from a string resource using the app-wide context that AppEnvironment holds,
 * so callers need no Context of their own.
 */
package unnamed;

import android.widget.Toast;

public class WebNavigationUtils {

    public static void showToast(int resId) {
        Toast.makeText(AppEnvironment.getInstance().getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
