/*
 * Static-only wrapper that passes event ids straight to FlurryAgent.logEvent. It cannot be
 * instantiated.
 */
package unnamed;

import com.flurry.android.FlurryAgent;

/**
 * Analytics events of the login SDK, logged through the app's analytics agent.
 */
public final class StatsAgent {
    private StatsAgent() {
    }

    public static void onEvent(String eventId) {
        FlurryAgent.logEvent(eventId);
    }
}
