/*
 * Reports the active connection as 0 for none, 1 for Wi-Fi and 2 for mobile, going by the type
 * name from ConnectivityManager.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils2 {

    /**
     * 获取网络状态
     * 0：无网络
     * 1：wifi
     * 2：移动网络
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conn.getActiveNetworkInfo();

        if (netInfo != null && netInfo.isConnected()) {
            String typeName = netInfo.getTypeName();
            // A connected network of any other type, such as Ethernet, also yields 0.
            if (typeName.equalsIgnoreCase("WIFI"))
                return 1;
            else if (typeName.equalsIgnoreCase("MOBILE"))
                return 2;
        }
        return 0;
    }
}
