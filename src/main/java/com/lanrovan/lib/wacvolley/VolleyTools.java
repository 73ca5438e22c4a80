/*
 * Keeps the application Context and one shared RequestQueue. init stores the app context and
 * builds a cached queue, but only on its first call. getDefaultRequestQueue builds and starts an
 * uncached queue if none exists yet.
 */
package com.lanrovan.lib.wacvolley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.Volley;

/**
 * Holds the shared request queue. Set up by {@link #init(Context)}; used before that, it makes a
 * queue without a disk cache.
 */
public final class VolleyTools {
    private static Context context;
    private static RequestQueue defaultQueue;

    private VolleyTools() {
    }

    public static synchronized void init(Context ctx) {
        // If the fallback queue was already made, this first init still replaces it with the
        // cached one.
        if (context == null) {
            context = ctx.getApplicationContext();
            defaultQueue = Volley.newRequestQueue(context);
        }
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized RequestQueue getDefaultRequestQueue() {
        if (defaultQueue == null) {
            defaultQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            defaultQueue.start();
        }
        return defaultQueue;
    }
}
