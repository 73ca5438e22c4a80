/*
 * Wraps a Baidu LocationClient set up for high-accuracy GPS fixes in GCJ-02 coordinates, with no
 * address lookup. LocationReceiver gets the results: it stops the client after the first fix and
 * forwards it to the callback. Call setCallback before start, otherwise a fix that arrives first
 * is logged but reaches no one.
 */
package unnamed;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;

/**
 * 百度地图接口获取地理位置
 */
public class LocationCollector {
	LocationCallback callback = null;
	LocationClient client;
	private Context context;

	public LocationCollector(Context context, int millis) {
		client = new LocationClient(context);
		LocationReceiver receiver = new LocationReceiver(this);
		client.registerLocationListener(receiver);
		this.context = context;
		configureClient(millis);
	}

	/**
	 * 只能设置一次
	 */
	public void setCallback(LocationCallback callback) {
		// Once a non-null callback is set, later calls are ignored and cannot replace it.
		if (this.callback == null) {
			this.callback = callback;
		}
	}

	public void start() {
		if (client != null && !client.isStarted()) {
			client.start();
		}
	}

	private void configureClient(int millis) {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationMode.Hight_Accuracy);
		option.setOpenGps(true);
		option.setCoorType("gcj02");
		// millis is the scan interval given to setScanSpan; each attempt times out after 30 * 1000
		// = 30000 ms.
		option.setScanSpan(millis);
		option.setIsNeedAddress(false);
		option.setTimeOut(30 * 1000);
		option.setIgnoreKillProcess(false);
		client.setLocOption(option);
	}

}
