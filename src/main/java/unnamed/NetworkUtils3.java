/*
 * Turns the connectivity service's active network info into a small integer code.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils3 {

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is handled like having no active network.
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }

    /**
     * 获得当前的网络类型
     * <p/>
     * 0:无网络 1:WIFI 2:GPRS 3:EDGE 4:其他移动网络 99:其他网络或正在连接
     */
    public static int getNetworkType(Context context) {
        int ret = 0;

        NetworkInfo info = getActiveNetworkInfo(context);
        if (info != null) {
            if (info.getState() == NetworkInfo.State.CONNECTED) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    ret = 1;
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // Subtype names are matched by substring after upper-casing, e.g. "EDGE" gives
                    // 3 and "LTE" or "UMTS" gives 4.
                    String mobileType = info.getSubtypeName().toUpperCase();
                    if (mobileType.indexOf("GPRS") >= 0) {
                        ret = 2;
                    } else if (mobileType.indexOf("EDGE") >= 0) {
                        ret = 3;
                    } else {
                        ret = 4;
                    }
                } else {
                    // Connected networks that are neither Wi-Fi nor mobile, such as Ethernet,
                    // share the code 99 with the connecting state.
                    ret = 99;
                }
            } else {
                if (info.getState() == NetworkInfo.State.CONNECTING) {
                    ret = 99;
                } else {
                    // Disconnected, suspended and other states count as no network.
                    ret = 0;
                }
            }
        } else {
            ret = 0;
        }
        return ret;
    }

}
