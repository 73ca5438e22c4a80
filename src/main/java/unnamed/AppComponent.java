/*
 * Service-locator interface over the app's shared objects: contexts, preferences, two event buses,
 * managers, stores, toasts and two flags about locking. Some types come back under two names
 * (getSessionManager and getNavigator, getPreferences and getDeviceInfo), and the interface does
 * not say whether those are the same object.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import de.greenrobot.event.EventBus;

/**
 * What the application hands to the app's parts (delegates, session, sync, statistics). Implemented by
 * JalvotraApplication.
 */
public interface AppComponent {

    Context getContext();

    DeviceInfo2 getPreferences();

    SharedPreferences getSharedPreferences();

    EventBus getEventBus();

    EventBus getStickyEventBus();

    SessionManager getSessionManager();

    HttpRequestManager getRequestQueue();

    DataStore getStore();

    /**
     * The two lock flags each have their own setter; nothing here links them.
     */
    boolean isForegroundLocked();

    void setForegroundLocked(boolean locked);

    boolean isLockPending();

    void setLockPending(boolean pending);

    DatabaseManager getUserManager();

    SettingsStore getSettingsStore();

    SessionManager getNavigator();

    ApiService getMessageCenter();

    DeviceInfo2 getDeviceInfo();

    ThrottledJobQueue getStatisticsTracker();

    void showToast(String msg);

    void showToast(String msg, int icon);

    void showToastRes(int stringRes);
}
