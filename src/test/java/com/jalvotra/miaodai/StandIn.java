package com.jalvotra.miaodai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkInfo;

import server.StandInServer;
import unnamed.AppContext;

/** Test support: the stand-in server, the app pointed at it through its server-address setting. */
public final class StandIn {

    private StandIn() {
    }

    static StandInServer start() throws Exception {
        StandInServer server = StandInServer.start(0);
        mobileNetwork();
        // commit writes synchronously, so the address is saved before the caller goes on.
        AppContext.getInstance().getAppPreferences().edit().putString("CurrentIp", server.baseUrl()).commit();
        return server;
    }

    /** A connected mobile network, named as a device names it. */
    static void mobileNetwork() {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 13, true, NetworkInfo.State.CONNECTED);
        // newInstance takes no names, so the type and subtype names are set directly to the values
        // a device reports.
        ReflectionHelpers.setField(info, "mTypeName", "MOBILE");
        ReflectionHelpers.setField(info, "mSubtypeName", "LTE");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    public static void post(StandInServer server, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes("UTF-8"));
        }
        // Any status other than 200 fails the calling test at once.
        assertEquals(200, c.getResponseCode());
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 200 times, 25 ms apart, about five seconds, idling the main looper each
        // round so work posted by background threads runs before the next check.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a condition met on the last round still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }
}
