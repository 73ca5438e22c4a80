/*
 * Stand-in for the Flurry analytics SDK's FlurryAgent (not on Maven Central). It keeps the sessions and the
 * events logged in this process, in order, where the real SDK would send them to Flurry.
 */
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlurryAgent {

    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

    private FlurryAgent() {
    }

    /**
     * The context and API key are never read here; Flurry starts its session under that key.
     */
    public static void onStartSession(Context context, String apiKey) {
        EVENTS.add("session start");
    }

    public static void onEndSession(Context context) {
        EVENTS.add("session end");
    }

    public static void logEvent(String eventId) {
        logEvent(eventId, null);
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        EVENTS.add(parameters == null || parameters.isEmpty() ? eventId : eventId + new HashMap<String, String>(parameters));
    }
}
