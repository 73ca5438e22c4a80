/*
 * Reports whether the active network is connected and whether it is Wi-Fi, using the application
 * context from AppEnvironment unless a context is passed.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStatus {

    public static boolean isAvailable() {
        return isAvailable(AppEnvironment.getInstance().getContext());
    }

    public static boolean isAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi() {
        NetworkInfo info = activeNetwork(AppEnvironment.getInstance().getContext());
        // Checks the network type only, not isConnected.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when the system gives no manager, which callers treat as no network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
