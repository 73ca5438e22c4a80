/*
 * Stand-in for the Baidu location SDK's LocationClient (not on Maven Central). It asks the platform's
 * LocationManager (GPS when the option allows it, else the network provider): a last known position is
 * delivered at once, otherwise the next update; the listeners get each fix on the main thread until stop().
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient implements LocationListener {

    private final LocationManager manager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        String provider = option.openGps && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        try {
            Location last = manager.getLastKnownLocation(provider);
            // Once a cached fix is delivered no updates are requested, so no later fixes follow on
            // that path, where the Baidu SDK keeps locating every scan span.
            if (last != null) {
                deliver(last);
            } else {
                manager.requestLocationUpdates(provider, Math.max(option.scanSpan, 0), 0f, this, Looper.getMainLooper());
            }
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        started = false;
        manager.removeUpdates(this);
    }

    private void deliver(final Location location) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    // These are the platform's WGS-84 values; the option's coordinate type is
                    // never applied, whereas the Baidu SDK returns coordinates in that type.
                    BDLocation fix = new BDLocation(location.getLatitude(), location.getLongitude());
                    for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                        listener.onReceiveLocation(fix);
                    }
                }
            }
        });
    }

    @Override
    public void onLocationChanged(Location location) {
        deliver(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
