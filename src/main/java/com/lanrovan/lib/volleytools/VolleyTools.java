/*
 * Holds two static Volley queues that init builds and starts; both getters return null until init
 * has run.
 */
package com.lanrovan.lib.volleytools;

import android.content.Context;

import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.NoCache;
import com.lanrovan.lib.volleytools.toolbox.StreamingNetwork;

import java.io.File;

/**
 * The app's request queues: the default one for API calls and images, and a heavy-traffic one
 * for uploads and downloads, so long transfers never hold up the small calls.
 */
public class VolleyTools {

    private static RequestQueue defaultQueue;
    private static RequestQueue heavyTrafficQueue;

    public static synchronized void init(Context context) {
        // A repeat init stops the old queues before replacing them, and requests still queued on
        // them are not moved over.
        if (defaultQueue != null) {
            defaultQueue.stop();
            heavyTrafficQueue.stop();
        }
        // One StreamingNetwork instance serves both queues.
        Network network = new StreamingNetwork();
        defaultQueue = new RequestQueue(new DiskBasedCache(new File(context.getApplicationContext().getCacheDir(), "volley")), network);
        // NoCache and a pool of 2 threads keep heavy transfers out of the disk cache and cap them
        // at two at once; the default queue uses Volley's default thread count.
        heavyTrafficQueue = new RequestQueue(new NoCache(), network, 2);
        defaultQueue.start();
        heavyTrafficQueue.start();
    }

    public static RequestQueue getDefaultRequestQueue() {
        return defaultQueue;
    }

    public static RequestQueue getHeavyTrafficQueue() {
        return heavyTrafficQueue;
    }
}
