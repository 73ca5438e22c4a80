/*
 * Builds the app's shared objects once in onCreate. It then starts the embedded libraries in a
 * fixed order: bridge, login, finance SDK, message center, forum, points-mall share, link router,
 * RPC location, web environment and push. Every AppComponent getter hands out one of the few
 * fields built there, so several getters return the same object under different names. For
 * example, preferences serves as SharedPreferences, DeviceInfo2 and the app preferences. All four
 * lock methods share the single lockPending flag.
 */
package com.jalvotra.miaodai.app;

import com.lanrovan.idl.client.RpcAppLocation;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.jalvotra.caimibbssdk.utils.CreditActivity;

import de.greenrobot.event.EventBus;

import unnamed.AppContextHolder;
import unnamed.AppEnvironment;
import unnamed.LoginInfoProvider;
import unnamed.ApiService;
import unnamed.AppComponent;
import unnamed.AppConfig2;
import unnamed.AppContext;
import unnamed.AppContext2;
import unnamed.AppContext3;
import unnamed.AppUtil;
import unnamed.BridgeConfig;
import unnamed.DataStore;
import unnamed.DatabaseManager;
import unnamed.DeviceInfo2;
import unnamed.FinanceSdk;
import unnamed.ServiceLocator;
import unnamed.HttpRequestManager;
import unnamed.JobExecutor;
import unnamed.LinkRouter;
import unnamed.LoginRegisterCallback;
import unnamed.PushInitializer;
import unnamed.ServerConfig;
import unnamed.SessionManager;
import unnamed.SettingsStore;
import unnamed.ThrottledJobQueue;
import unnamed.ToastHelper;
import unnamed.UserManager;
import unnamed.UserSession;

/**
 * The application: creates the app's parts once, hands them out (as AppComponent, and statically through
 * AppContext) and starts the libraries the app embeds.
 */
public class JalvotraApplication extends Application implements AppComponent {

    private EventBus eventBus;
    private DeviceInfo2 preferences;
    private SettingsStore settingsStore;
    private ServerConfig serverConfig;
    private DatabaseManager databaseManager;
    private HttpRequestManager requestManager;
    private SessionManager sessionManager;
    private ToastHelper toastHelper;
    private ThrottledJobQueue statisticsTracker;
    private boolean lockPending = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // AppContext is initialized before anything below reads its base url, debug flag, session
        // or device facts.
        AppContext.init(this);
        eventBus = new EventBus();
        preferences = new DeviceInfo2(this);
        settingsStore = new SettingsStore(this);
        serverConfig = new ServerConfig();
        toastHelper = new ToastHelper();
        databaseManager = new DatabaseManager(this);
        requestManager = new HttpRequestManager();
        sessionManager = new SessionManager(this);

        // The bridge gets the base url, the debug flag, the version name, a fixed "64" and the
        // token value as read at this moment.
        AppContext3.init(this, new BridgeConfig(AppContext.getBaseUrl(), AppContext.isDebug(), AppUtil.getVersionName(),
                "64", UserManager.getInstance().getToken()));
        AppContext2.init(this, new LoginRegisterCallback(), AppContext.getBaseUrl());
        FinanceHost financeHost = new FinanceHost(this);
        FinanceSdk.setBaseUrl(AppContext.getBaseUrl());
        // The same FinanceHost is passed as both the UserService and CardService arguments, and
        // setBaseUrl runs before init.
        FinanceSdk.init(this, financeHost, financeHost);
        ServiceLocator.init(this, new MessageCenterHost(this));
        // Trailing slashes are stripped so each path appended below adds exactly one, e.g.
        // "x/api//" becomes "x/api" and the forum gets "x/api/bbs/".
        String server = AppContext.getBaseUrl().replaceAll("/+$", "");
        // Only with a non-empty CurrentIp are the message center's urls pointed at this server and
        // its /basic-biz path; otherwise setUrls is not called.
        if (!preferences.getString("CurrentIp", "").isEmpty()) { // the server address set in SetIpActivity
            ServiceLocator.setUrls(server, server + "/basic-biz");
        }
        AppConfig2.init(this, new ForumHost(this), server + "/bbs/");
        // Both are static registrations: every CreditActivity uses this share host, and the
        // "lanrovan"/"login" link processor applies app-wide.
        CreditActivity.shareCallback = new CreditShareHost();
        LinkRouter.register("lanrovan", "login", new LoginLinkProcessor());
        RpcAppLocation.setDefault(AppContext.getBaseUrl());
        LoginInfoProvider webConfig = new LoginInfoProvider();
        // One LoginInfoProvider serves as both providers.
        AppEnvironment.getInstance().init(this, webConfig, webConfig);
        AppContextHolder.init(this);
        PushInitializer.init();
    }

    /** Same preferences under each name: SetIpActivity's server addresses and the app's flags. */
    public SharedPreferences getAppPreferences() {
        return preferences;
    }

    public ServerConfig getServerConfig() {
        return serverConfig;
    }

    public SettingsStore getSettings() {
        return settingsStore;
    }

    public UserSession getAccount() {
        return sessionManager.getCache();
    }

    public void logout() {
        sessionManager.logout();
    }

    public ToastHelper getToastHelper() {
        return toastHelper;
    }

    /** A value of the manifest's application meta-data, "" when there is none. */
    public String getMetaData(String name) {
        // Meta-data values are turned to text with String.valueOf, e.g. an integer 5 gives "5". An
        // absent key, a null metaData bundle or a failed lookup all give "".
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(name) != null) {
                return String.valueOf(info.metaData.get(name));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    // AppComponent

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public DeviceInfo2 getPreferences() {
        return preferences;
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    /** One bus carries both the app's events and the screens' lifecycle events. */
    @Override
    public EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public EventBus getStickyEventBus() {
        // Same instance as getEventBus, so sticky posts and plain posts go through one bus.
        return eventBus;
    }

    @Override
    public SessionManager getSessionManager() {
        return sessionManager;
    }

    @Override
    public HttpRequestManager getRequestQueue() {
        return requestManager;
    }

    @Override
    public DataStore getStore() {
        return settingsStore;
    }

    /**
     * The lock flag: set when the app comes back after the lock delay or the screen went off, cleared when
     * the local password mask is passed.
     */
    @Override
    public boolean isForegroundLocked() {
        // isForegroundLocked and isLockPending read this one field, and both setters write it, so
        // setting either flag changes both.
        return lockPending;
    }

    @Override
    public void setForegroundLocked(boolean locked) {
        lockPending = locked;
    }

    @Override
    public boolean isLockPending() {
        return lockPending;
    }

    @Override
    public void setLockPending(boolean pending) {
        lockPending = pending;
    }

    @Override
    public DatabaseManager getUserManager() {
        return databaseManager;
    }

    @Override
    public SettingsStore getSettingsStore() {
        return settingsStore;
    }

    @Override
    public SessionManager getNavigator() {
        // Returns the same SessionManager as getSessionManager; getMessageCenter below likewise
        // returns the request manager as an ApiService.
        return sessionManager;
    }

    @Override
    public ApiService getMessageCenter() {
        return requestManager;
    }

    @Override
    public DeviceInfo2 getDeviceInfo() {
        return preferences;
    }

    @Override
    public synchronized ThrottledJobQueue getStatisticsTracker() {
        // Created on first call; synchronized so concurrent first calls build only one queue, made
        // from a new JobExecutor and 3.
        if (statisticsTracker == null) {
            statisticsTracker = new ThrottledJobQueue(new JobExecutor(), 3);
        }
        return statisticsTracker;
    }

    @Override
    public void showToast(String msg) {
        toastHelper.show(msg);
    }

    /** The icon has no place in a plain toast; the text is shown. */
    @Override
    public void showToast(String msg, int icon) {
        toastHelper.show(msg);
    }

    @Override
    public void showToastRes(int stringRes) {
        // The string resource id is passed to the toast helper without being resolved here.
        toastHelper.show(stringRes);
    }
}
