/*
 * Answers connectivity questions about the active network, taking the context from FinanceSdk when
 * none is passed. Both paths share activeNetwork, which yields null when there is no manager or no
 * active network.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's connection (from the finance SDK's context unless one is given).
 */
public class NetworkUtils {

    private static NetworkInfo activeNetwork() {
        return activeNetwork(FinanceSdk.getAppContext());
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public static boolean isWifi() {
        NetworkInfo info = activeNetwork();
        // Looks at the type only, not at whether the network is connected.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifi(Context context) {
        // The -1 returned for no network never equals TYPE_WIFI, so no network gives false.
        return getConnectionType(context) == ConnectivityManager.TYPE_WIFI;
    }

    /** The ConnectivityManager.TYPE_* of the active network, or -1 without one. */
    public static int getConnectionType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? -1 : info.getType();
    }
}
