/*
 * Implements the finance SDK's user and card services by reading the app's session and device
 * facts from AppContext, AppUtil and AppInfo2. Login, logout and link opening are routed to the
 * app's own screens. onTokenFailure chains clearSession and login, and openUrlWithCallback builds
 * on openUrl.
 */
package com.jalvotra.miaodai.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalvotra.miaodai.app.activity.WebActivity_;

import unnamed.ActionListener;
import unnamed.AppContext;
import unnamed.AppInfo2;
import unnamed.AppUtil;
import unnamed.CardService;
import unnamed.LoginCallback;
import unnamed.LoginLauncher;
import unnamed.UserService;

/**
 * What the app gives the finance SDK of itself (handed over in JalvotraApplication.onCreate): the
 * user's session and device facts, its login screen, its web page and its logout.
 */
public class FinanceHost implements UserService, CardService {

    private final Context context;

    public FinanceHost(Context context) {
        // The application context is kept, so holding this host does not keep an activity alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean isLoggedIn() {
        return AppContext.getSession().isLoggedIn();
    }

    @Override
    public String getAppVersion() {
        return AppUtil.getVersionName();
    }

    @Override
    public String getPlatform() {
        try {
            return String.valueOf(AppInfo2.getPlatform(context));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getMc() {
        return AppContext.getMarketChannel();
    }

    @Override
    public String getMd() {
        return AppContext.getMachineCode();
    }

    @Override
    public String getAppName() {
        return context.getPackageName();
    }

    @Override
    public String getAccessToken() {
        return AppContext.getSession().getUserToken();
    }

    @Override
    public String getUserId() {
        return String.valueOf(AppContext.getSession().getUid());
    }

    /** The app's login screen; its result goes back to the SDK's listener. */
    @Override
    public void login(Activity activity, final ActionListener listener) {
        LoginLauncher.launch(activity, new LoginCallback() {
            @Override
            public void onLoginSucceeded() {
                listener.onActionDone(true);
            }

            @Override
            public void onLoginFailed() {
                listener.onActionDone(false);
            }
        }, null, true, true, true);
    }

    @Override
    public void onTokenFailure(Activity activity) {
        // The session is cleared first, so the login screen starts from a logged-out state; the
        // listener passed to login overrides nothing.
        clearSession(activity);
        login(activity, new ActionListener() {
        });
    }

    @Override
    public void openUrl(Activity activity, String url) {
        Intent intent = new Intent(activity, WebActivity_.class);
        // The address travels to WebActivity_ in the "pushOpenUrl" extra.
        intent.putExtra("pushOpenUrl", url);
        activity.startActivity(intent);
    }

    @Override
    public void openUrlWithCallback(Activity activity, String url, ActionListener callback) {
        openUrl(activity, url);
        // true is reported right after the web screen is started, not after the page loads or
        // closes.
        callback.onActionDone(true);
    }

    @Override
    public void clearSession(Context context) {
        // The context argument is not used; logout goes through AppContext's instance.
        AppContext.getInstance().logout();
    }
}
