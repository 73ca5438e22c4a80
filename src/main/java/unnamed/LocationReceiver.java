/*
 * Listens on the collector's client: for each fix it stops the client, logs the coordinates and,
 * if a callback is set, reports the position and then the ready signal.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class LocationReceiver implements BDLocationListener {
	final LocationCollector owner;

	LocationReceiver(final LocationCollector owner) {
		this.owner = owner;
	}

	@Override
	public void onReceiveLocation(final BDLocation location) {
		// Stopping first makes each start() produce a single fix; a fresh position needs another
		// start() call.
		owner.client.stop();
		LogUtil.error("CollectLBSController", location.getLatitude() + " , " + location.getLongitude());
		if (owner.callback != null) {
			owner.callback.onLocationChanged(location.getLatitude(), location.getLongitude());
			owner.callback.onLocationReady();
		}
	}
}
