/*
 * Static forum configuration. init must run first: it sets up PrefsHelper2, installs the
 * BbsService into BbsSdk and stores the base address. Session, login, link and user-agent calls
 * then all go to that installed service. The singleton holds no state of its own, so instance and
 * static methods share the same static fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

/**
 * The forum's configuration and session: its base address, handed in by the app at start, and the user,
 * login and link handling of the app's BbsService.
 */
public class AppConfig2 {
    private static final AppConfig2 instance = new AppConfig2();
    /**
     * One shared session; its token is read from the service on every call, never cached.
     */
    private static final Session session = new Session();
    private static String baseUrl = "";
    /**
     * Starts false and changes only through setHasNewPm.
     */
    private static boolean hasNewPm;

    /** The token of the signed-in user, as the forum's requests send it. */
    public static class Session {
        public String getToken() {
            return BbsSdk.getService().getAccessToken();
        }
    }

    /** Called by the app at start: its BbsService and the forum's base address (ends with "/"). */
    public static void init(Context context, BbsService service, String bbsBaseUrl) {
        PrefsHelper2.init(context);
        BbsSdk.install(service);
        // bbsBaseUrl must not be null. Example: "b" becomes "b/", and "b/" stays as it is.
        baseUrl = bbsBaseUrl.endsWith("/") ? bbsBaseUrl : bbsBaseUrl + "/";
    }

    public static AppConfig2 getInstance() {
        return instance;
    }

    /** The forum home always sits in its own screen, so it offers a way back. */
    public boolean hasBackNavigation() {
        return true;
    }

    public void login(Activity activity) {
        BbsSdk.getService().login(activity);
    }

    public void startLogin(Activity activity) {
        // Same as login.
        login(activity);
    }

    public boolean handleUrl(Activity activity, String url) {
        return BbsSdk.getService().handleUri(activity, url);
    }

    public static boolean isLoggedIn() {
        return BbsSdk.isLoggedIn();
    }

    /**
     * This and the next two getters return the same address.
     */
    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getBbsBaseUrl() {
        return baseUrl;
    }

    public static String getBbsUrl() {
        return baseUrl;
    }

    public static Session getSession() {
        return session;
    }

    public static String getUserAgent() {
        BbsService service = BbsSdk.getService();
        // Example: version 2.0 and platform p give the fixed prefix, "/2.0 platform/p model/",
        // Build.MODEL and " sdk_forum/1.0"; both values are read from the service on every call.
        return "lanrovan/" + service.getAppVersion() + " platform/" + service.getPlatform() + " model/" + Build.MODEL
                + " sdk_forum/1.0";
    }

    public static boolean isTestMode() {
        return false;
    }

    public static void setHasNewPm(boolean value) {
        hasNewPm = value;
    }

    public static boolean hasNewPm() {
        return hasNewPm;
    }
}
