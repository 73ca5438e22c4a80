/*
 * Holds the single JalvotraApplication stored by init and hands out its parts and settings.
 * Getters that only return the stored object give null before init, and isDebug answers false
 * then. Every getter that calls into the application throws NullPointerException until init has
 * run. Settings come from the app preferences, the server config, AppInfo2 and manifest meta-data,
 * and post queues work on the main thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

import com.jalvotra.miaodai.app.JalvotraApplication;

import de.greenrobot.event.EventBus;

/**
 * Static access to the application and its parts. JalvotraApplication sets it at start. Where the code
 * asks for one thing under several names, every name hands out the same object.
 */
public final class AppContext {

    /**
     * The same object serves as Context, AppComponent and JalvotraApplication, so the alias
     * getters return it unchanged.
     */
    private static JalvotraApplication app;

    /**
     * Bound to the main looper when the class loads, so post can be called from any thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AppContext() {
    }

    public static void init(JalvotraApplication application) {
        // A second call replaces the earlier application for every later lookup.
        app = application;
    }

    // application / context

    public static JalvotraApplication getInstance() {
        return app;
    }

    public static JalvotraApplication getApplication() {
        return app;
    }

    public static AppComponent getComponent() {
        return app;
    }

    public static AppComponent getAppComponent() {
        return app;
    }

    public static Context getContext() {
        return app;
    }

    public static Context getAppContext() {
        return app;
    }

    public static Context getApplicationContext() {
        return app;
    }

    public static Context getContextOrNull() {
        return app;
    }

    public static SharedPreferences getPreferences() {
        return app.getPreferences();
    }

    public static SharedPreferences getSharedPreferences() {
        return app.getPreferences();
    }

    // environment

    /** The H5 and API server: the address set in SetIpActivity ("CurrentIp"), else the built-in one. */
    public static String getBaseUrl() {
        // Read from getAppPreferences, a different store from getPreferences. When the saved value
        // is null or empty, the built-in currentIp of getServerConfig is used instead.
        String url = app.getAppPreferences().getString("CurrentIp", null);
        return StringUtils.isEmpty(url) ? app.getServerConfig().currentIp : url;
    }

    public static boolean isDebug() {
        // Otherwise true only when the running build's manifest flags it debuggable.
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDevEnvironment() {
        return isDebug();
    }

    public static String getMachineCode() {
        return AppUtil.getDeviceIdentifier();
    }

    public static String getMarketChannel() {
        try {
            // Any exception becomes an empty string, so a caller such as the message center gets
            // "" instead of a failure.
            return AppInfo2.getMarketCode(app);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getPlatform() {
        try {
            // The platform value is turned into text, and any exception gives an empty string.
            return String.valueOf(AppInfo2.getPlatform(app));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getQqAppKey() {
        // Each app key is read through getMetaData under the entry name shown.
        return app.getMetaData("QQ_APP_KEY");
    }

    public static String getSinaAppKey() {
        return app.getMetaData("SINA_APP_KEY");
    }

    public static String getWeixinAppKey() {
        return app.getMetaData("WEIXIN_APP_KEY");
    }

    public static String getWeixinAppSecret() {
        return app.getMetaData("WEIXIN_APP_SECRET");
    }

    // session and account

    public static SessionManager getSessionManager() {
        return app.getSessionManager();
    }

    public static SessionManager getManagerCenter() {
        return app.getSessionManager();
    }

    public static SessionManager getLoginManager() {
        return app.getSessionManager();
    }

    public static UserSession getSession() {
        return app.getAccount();
    }

    public static UserSession getAccountManager() {
        return app.getAccount();
    }

    public static UserSession getUserCenter() {
        return app.getAccount();
    }

    public static UserSession getCookieStore() {
        return app.getAccount();
    }

    public static SettingsStore getGuideManager() {
        return app.getSettingsStore();
    }

    // data

    public static DatabaseManager getUserManager() {
        return app.getUserManager();
    }

    public static DatabaseManager getDatabaseManager() {
        return app.getUserManager();
    }

    public static DatabaseManager getDatabaseHelper() {
        return app.getUserManager();
    }

    public static DatabaseManager getActionLogHelper() {
        return app.getUserManager();
    }

    // network and events

    public static HttpRequestManager getHttpManager() {
        return app.getRequestQueue();
    }

    public static HttpRequestManager getRemoteClient() {
        return app.getRequestQueue();
    }

    public static EventBus getEventBus() {
        return app.getEventBus();
    }

    // UI

    public static ToastHelper getToastHelper() {
        return app.getToastHelper();
    }

    /**
     * showToast, showMessage, both showAlert forms and postMessage all show a toast through the
     * same ToastHelper; none of them opens a dialog.
     */
    public static void showToast(String msg) {
        app.getToastHelper().show(msg);
    }

    public static void showMessage(String msg) {
        app.getToastHelper().show(msg);
    }

    public static void showAlert(String msg) {
        app.getToastHelper().show(msg);
    }

    public static void showAlert(int stringRes) {
        app.getToastHelper().show(stringRes);
    }

    public static void postMessage(String msg) {
        app.getToastHelper().show(msg);
    }

    /** Runs the task on the main thread. */
    public static void post(Runnable task) {
        // Handler.post always queues the task, so it runs later even when called on the main
        // thread, never inline.
        mainHandler.post(task);
    }
}
