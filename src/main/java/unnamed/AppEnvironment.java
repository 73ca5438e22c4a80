/*
 * Process-wide singleton holding the Application context, an AppConfig and an ErrorHandler, which
 * init must set before the other getters are useful. Platform, version name, market code and
 * device id are read through AppInfo2 on their first call and cached in fields. Lookup failures
 * for the first three go to the error handler when one is set.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.util.HashSet;

public class AppEnvironment {

    private static final AppEnvironment instance = new AppEnvironment();

    private static final HashSet<Object> listeners = new HashSet<Object>();

    public static AppEnvironment getInstance() {
        return instance;
    }

    private AppEnvironment() {
        // do nothing
    }

    private Application application;

    private AppConfig config;

    private ErrorHandler errorHandler;

    private int platform;

    private String versionName;

    private String marketCode;

    private String deviceId;

    public void init(Application application, AppConfig config, ErrorHandler handler) {
        this.application = application;
        this.config = config;
        this.errorHandler = handler;
    }

    public Context getContext() {
        return application;
    }

    public AppConfig getConfig() {
        return config;
    }

    public ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public int getPlatform() {
        // Zero doubles as "not yet read", so a platform that resolves to 0, or a failed lookup, is
        // retried on every call.
        if (platform > 0) {
            return platform;
        }

        try {
            platform = AppInfo2.getPlatform(application);
        } catch (Throwable error) {
            if (errorHandler != null) {
                errorHandler.onError(error);
            }
        }

        return platform;
    }

    public String getVersionName() {
        if (!TextUtils.isEmpty(versionName)) {
            return versionName;
        }
        try {
            versionName = AppInfo2.getVersionName(application);
            return versionName;
        } catch (Throwable error) {
            if (errorHandler != null) {
                errorHandler.onError(error);
            }
            // The fallback is not cached, so the next call tries the lookup again; an empty cached
            // value is likewise fetched again.
            return "unknow";
        }
    }

    public String getMarketCode() {
        if (!TextUtils.isEmpty(marketCode)) {
            return marketCode;
        }

        try {
            marketCode = AppInfo2.getMarketCode(application);
            return marketCode;
        } catch (Throwable error) {
            if (errorHandler != null) {
                errorHandler.onError(error);
            }
            return "unknow";
        }
    }

    public String getDeviceId() {
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        // There is no catch here, so exceptions from the device id lookup reach the caller;
        // AppInfo2 also persists the id, so it survives restarts.
        deviceId = AppInfo2.getDeviceId2(application);
        return deviceId;
    }
}
