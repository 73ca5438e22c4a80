/*
 * Static holder for one DelegatingBbsService that lives for the whole process. install only swaps
 * that wrapper's delegate, and getService always returns the same wrapper. A reference taken
 * before install therefore reaches the app's service once it is installed.
 */
package unnamed;

import android.text.TextUtils;

/** The forum's hold on the app's BbsService (a null-safe wrapper until the app installs its own). */
public final class BbsSdk {
    private static final DelegatingBbsService service = new DelegatingBbsService();

    private BbsSdk() {
    }

    static void install(BbsService hostService) {
        service.setDelegate(hostService);
    }

    public static BbsService getService() {
        return service;
    }

    public static boolean isLoggedIn() {
        // Both the uid and the access token must be non-empty; TextUtils.isEmpty counts null as
        // empty.
        return !TextUtils.isEmpty(service.getUid()) && !TextUtils.isEmpty(service.getAccessToken());
    }

    /** The forum's mobile home page. */
    public static String getDefaultUrl() {
        return AppConfig2.getBbsBaseUrl() + "m/";
    }

    public static void setHasUnreadMessage(boolean hasUnread) {
        AppConfig2.setHasNewPm(hasUnread);
    }
}
