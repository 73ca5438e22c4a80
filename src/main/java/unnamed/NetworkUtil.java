/*
 * Sorts the active network from ConnectivityManager into small integer codes at two levels of
 * detail. getNetworkType tells Wi-Fi, GPRS, EDGE, other mobile, and connecting apart.
 * getConnectionType only tells Wi-Fi, mobile or none.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

/** 网络状态检测的辅助函数 */
public class NetworkUtil {

	private static NetworkInfo getActiveNetworkInfo2(Context context) {
		NetworkInfo ret = null;
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (null != cm) {
			ret = cm.getActiveNetworkInfo();
		}
		return ret;
	}

	/**
	 * 获取当前的网络类型
	 * 
	 * @return 0.没有网络.1.WIFI网络.2.GPRS网络.3.EDGE网络.4.其他移动网络.99.未知网络或正在连接
	 */
	public static int getNetworkType(Context context) {
		int netType = 0;
		NetworkInfo info = getActiveNetworkInfo2(context);
		if (info == null) {
			netType = 0;
		} else if (info.getState() == State.CONNECTED) {
			if (info.getType() == ConnectivityManager.TYPE_WIFI) {
				netType = 1;
			} else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
				// Matching is by substring of the upper-cased subtype name, e.g. "LTE" gives 4 and
				// "GPRS" gives 2.
				String typeName = info.getSubtypeName().toUpperCase();
				if (typeName.indexOf("GPRS") >= 0) {
					netType = 2;
				} else if (typeName.indexOf("EDGE") >= 0) {
					netType = 3;
				} else {
					netType = 4;
				}
			} else {
				// A connected network that is neither Wi-Fi nor mobile gives 99. States other than
				// CONNECTED or CONNECTING, such as DISCONNECTED, keep 0.
				netType = 99;
			}
		} else if (info.getState() == State.CONNECTING) {
			netType = 99;
		}
		return netType;
	}

	/**
	 * 
	 * 1——wifi,2——数据网络. 0—— 无网络
	 */

	public static int getConnectionType(Context context) {
		int rc = 0;
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();

		if (null != networkInfo && networkInfo.isConnected()) {
			// Matching is by type name, so a connected network that is neither WIFI nor MOBILE
			// gives 0.
			String type = networkInfo.getTypeName();
			if (type.equalsIgnoreCase("WIFI")) {
				rc = 1;
			} else if (type.equalsIgnoreCase("MOBILE")) {
				rc = 2;
			}

		} else {
			rc = 0;
		}
		return rc;
	}
}
