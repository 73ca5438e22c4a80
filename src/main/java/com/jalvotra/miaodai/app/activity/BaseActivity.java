/*
 * Screen base class that puts every layout under a title bar and reaches the application's shared
 * parts through one delegate. createDelegate builds the ActionBarHelper first and hands it to a
 * PeepMaskDelegate. After that, the content setters, title bar calls, toasts, buses and stores all
 * go through those two objects. Title bar clicks arrive at onItemClick and pass through three
 * overridable methods in turn, so a subclass can step in at any of them. The back item acts only
 * when isBackEnabled is true.
 */
package com.jalvotra.miaodai.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jalvotra.miaodai.R;

import de.greenrobot.event.EventBus;

import unnamed.ActionBarHelper;
import unnamed.ApiService;
import unnamed.AppContext;
import unnamed.BaseDelegate;
import unnamed.DatabaseManager;
import unnamed.DeviceInfo2;
import unnamed.HostPage;
import unnamed.PeepMaskDelegate;
import unnamed.SessionManager;
import unnamed.SettingsStore;
import unnamed.ThrottledJobQueue;
import unnamed.TitleBarListener;
import unnamed.ToastHelper;

/**
 * Base of the app's screens: the title bar over the content (ActionBarHelper), the local password mask
 * (PeepMaskDelegate) and the application's parts as a HostPage.
 */
public class BaseActivity extends BeanActivity implements HostPage, TitleBarListener {

    /**
     * Null until createDelegate runs, so no setContentView or title bar call works before then.
     */
    private ActionBarHelper actionBarHelper;

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whatever thread
     * posts it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    BaseDelegate createDelegate(Bundle savedInstanceState) {
        // The helper must exist before the delegate, because the delegate is built with it.
        actionBarHelper = new ActionBarHelper(this, this);
        return new PeepMaskDelegate(this, actionBarHelper);
    }

    private PeepMaskDelegate getPeepDelegate() {
        // createDelegate only ever builds a PeepMaskDelegate, so this cast matches the object it
        // made.
        return (PeepMaskDelegate) getDelegate();
    }

    // content goes under the title bar

    @Override
    public void setContentView(int layoutResID) {
        // All three setContentView forms hand the view to the helper, which places it below the
        // title bar instead of replacing the whole window content.
        actionBarHelper.setContentLayout(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        actionBarHelper.addContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        actionBarHelper.addContentView(view, params);
    }

    // title bar

    public ActionBarHelper getTitleBar() {
        return actionBarHelper;
    }

    /** The generated (_) screens look their views up through HasViews' findViewById(int). */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    public ActionBarHelper getActionBarHelper() {
        return actionBarHelper;
    }

    /** A title bar item was clicked: the screens' hook runs under its three names, each calling the next. */
    @Override
    public boolean onItemClick(int itemId) {
        return handleMenuClick(itemId);
    }

    public boolean handleMenuClick(int menuId) {
        return onMenuItemClick(menuId);
    }

    public boolean onMenuItemClick(int menuItemId) {
        return onActionBarItemClick(menuItemId);
    }

    /** The back item finishes the screen when back is enabled. */
    public boolean onActionBarItemClick(int id) {
        // Returning true marks the click as handled; false leaves it for whoever called the chain.
        if (id == R.id.backMenu && isBackEnabled()) {
            finish();
            return true;
        }
        return false;
    }

    public boolean isBackEnabled() {
        // Off by default, so the back item does nothing until a subclass turns it on.
        return false;
    }

    public boolean usesActionBar() {
        return true;
    }

    /** A screen that needs the login also shows the local password mask. */
    public boolean needLogin() {
        return true;
    }

    @Override
    public boolean isPeepMaskEnabled() {
        // The mask follows needLogin, so a screen that overrides needLogin to false also drops the
        // password mask.
        return needLogin();
    }

    /** The title bar's right item (the page's option button). */
    public void setOptionMenuVisible(boolean visible) {
        actionBarHelper.getCallback().onDividerVisible(visible);
    }

    /** The title bar's second right item (share). */
    public void setShareButtonVisible(boolean visible) {
        actionBarHelper.getCallback().onProgressVisible(visible);
    }

    public boolean isPeepDialogShowing() {
        return getPeepDelegate().isPeepDialogShowing();
    }

    // the screen and the app

    public Context getActivityContext() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getHostContext() {
        return this;
    }

    public ApiService getApiClient() {
        // Another name for getMessageCenter; both return the delegate's ApiService.
        return getMessageCenter();
    }

    public SessionManager getSessionManager() {
        return AppContext.getSessionManager();
    }

    public SharedPreferences getAppPreferences() {
        return AppContext.getInstance().getAppPreferences();
    }

    public SharedPreferences getSharedPrefs() {
        // Returns the same preferences as getAppPreferences.
        return AppContext.getInstance().getAppPreferences();
    }

    public ToastHelper getToastHelper() {
        return AppContext.getToastHelper();
    }

    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public boolean isUiThread() {
        return isMainThread();
    }

    public void runOnMainThread(Runnable task) {
        // Always posts, even on the main thread, so the task runs after the current work rather
        // than at once.
        mainHandler.post(task);
    }

    /** Shows the text for about the given seconds (a long toast each 3.5 s). */
    public void showTimedToast(String msg, int seconds) {
        // A null or empty text shows nothing.
        if (msg != null && msg.length() > 0) {
            // One long toast is queued per 3.5 s step while the step start is below the asked
            // time, and there is always at least one. For seconds = 0 that gives 1 toast; for 7 it
            // gives 2 (at 0 and 3500 ms); for 8 it gives 3 (at 0, 3500 and 7000 ms).
            for (int shown = 0; shown == 0 || shown * 3500 < seconds * 1000; shown++) {
                mainHandler.postDelayed(new ToastTask(this, msg), shown * 3500L);
            }
        }
    }

    private static class ToastTask implements Runnable {
        private final Context context;
        private final String msg;

        ToastTask(Context context, String msg) {
            this.context = context;
            this.msg = msg;
        }

        @Override
        public void run() {
            // A long toast stays up about 3.5 s, which is where the step size in showTimedToast
            // comes from.
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

    // HostPage

    @Override
    public DatabaseManager getUserManager() {
        // Every HostPage method below hands the call on to the PeepMaskDelegate, which keeps all
        // the application parts.
        return getPeepDelegate().getUserManager();
    }

    @Override
    public SettingsStore getSettingsStore() {
        return getPeepDelegate().getSettingsStore();
    }

    @Override
    public SessionManager getNavigator() {
        return getPeepDelegate().getNavigator();
    }

    @Override
    public ApiService getMessageCenter() {
        return getPeepDelegate().getMessageCenter();
    }

    @Override
    public EventBus getEventBus() {
        return getPeepDelegate().getEventBus();
    }

    @Override
    public EventBus getStickyEventBus() {
        return getPeepDelegate().getStickyEventBus();
    }

    @Override
    public DeviceInfo2 getDeviceInfo() {
        return getPeepDelegate().getDeviceInfo();
    }

    @Override
    public void showToastRes(int stringRes) {
        getPeepDelegate().showToastRes(stringRes);
    }

    @Override
    public void showToast(String msg) {
        getPeepDelegate().showToast(msg);
    }

    @Override
    public void showToast(String msg, int icon) {
        getPeepDelegate().showToast(msg, icon);
    }

    @Override
    public void showToast(int stringRes) {
        getPeepDelegate().showToast(stringRes);
    }

    @Override
    public void showMessage(String msg) {
        getPeepDelegate().showMessage(msg);
    }

    @Override
    public void showMessage(int stringRes) {
        getPeepDelegate().showMessage(stringRes);
    }

    @Override
    public ThrottledJobQueue getStatisticsTracker() {
        return getPeepDelegate().getStatisticsTracker();
    }

    @Override
    public SettingsStore getLocalCache() {
        return getPeepDelegate().getLocalCache();
    }

    @Override
    public SettingsStore getLocalStore() {
        return getPeepDelegate().getLocalStore();
    }
}
