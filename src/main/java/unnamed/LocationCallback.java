/*
 * Receives one fix as latitude and longitude, then a ready signal.
 */
package unnamed;

public interface LocationCallback {
	void onLocationChanged(double latitude, double longitude);

	void onLocationReady();
}
