/*
 * The fragment-hosting version of the screen base class. It uses the same setup: createDelegate
 * builds the ActionBarHelper, then a PeepMaskDelegate around it, and content, toasts, buses and
 * stores go through those two. There are three differences from BaseActivity. Title bar clicks go
 * straight to onActionBarItemClick with no middle steps. The mask is always on. The delegate's
 * parts are also offered under the getters the fragment screens use.
 */
package com.jalvotra.miaodai.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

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

/**
 * Base of the screens that host fragments: the same title bar, mask and HostPage as BaseActivity, on a
 * FragmentActivity.
 */
public class BaseFragmentActivity extends BeanFragmentActivity implements HostPage, TitleBarListener {

    /**
     * Null until createDelegate runs; the content setters and getActionBarHelper depend on it
     * being set.
     */
    private ActionBarHelper actionBarHelper;

    @Override
    BaseDelegate createDelegate(Bundle savedInstanceState) {
        // The helper is built before the delegate, because the delegate takes it.
        actionBarHelper = new ActionBarHelper(this, this);
        return new PeepMaskDelegate(this, actionBarHelper);
    }

    /** The delegate that hands out the application's parts. */
    public PeepMaskDelegate getAppDelegate() {
        // Public so fragments can reach the delegate; the cast matches the PeepMaskDelegate that
        // createDelegate builds.
        return (PeepMaskDelegate) getDelegate();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Layouts are placed under the title bar by the helper, not set as the whole window
        // content.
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

    /** The generated (_) screens look their views up through HasViews' findViewById(int). */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    public ActionBarHelper getActionBarHelper() {
        return actionBarHelper;
    }

    @Override
    public boolean onItemClick(int itemId) {
        // There is no handleMenuClick or onMenuItemClick step here, so subclasses step in by
        // overriding onActionBarItemClick.
        return onActionBarItemClick(itemId);
    }

    /** The back item finishes the screen when back is enabled. */
    public boolean onActionBarItemClick(int id) {
        // Finishes only for the back item on screens that turn back on; otherwise returns false so
        // the click goes unhandled.
        if (id == R.id.backMenu && isBackEnabled()) {
            finish();
            return true;
        }
        return false;
    }

    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public boolean isPeepMaskEnabled() {
        // Always true here; unlike BaseActivity, no needLogin switch turns the mask off.
        return true;
    }

    public Activity getActivity() {
        return this;
    }

    public SharedPreferences getSharedPrefs() {
        return AppContext.getInstance().getAppPreferences();
    }

    // The HostPage parts under the names the fragment screens use.

    public SettingsStore getFirstFragment() {
        // These four return the same objects as getSettingsStore, getMessageCenter, getUserManager
        // and getNavigator.
        return getSettingsStore();
    }

    public ApiService getSecondFragment() {
        return getMessageCenter();
    }

    public DatabaseManager getThirdFragment() {
        return getUserManager();
    }

    public SessionManager getFourthFragment() {
        return getNavigator();
    }

    public void setHeaderInfo(String title, int state) {
        // Only shows a toast, with the title as text and the state as its icon argument.
        showToast(title, state);
    }

    // HostPage

    @Override
    public Context getHostContext() {
        return this;
    }

    @Override
    public DatabaseManager getUserManager() {
        // Each HostPage method below is passed straight through to the delegate.
        return getAppDelegate().getUserManager();
    }

    @Override
    public SettingsStore getSettingsStore() {
        return getAppDelegate().getSettingsStore();
    }

    @Override
    public SessionManager getNavigator() {
        return getAppDelegate().getNavigator();
    }

    @Override
    public ApiService getMessageCenter() {
        return getAppDelegate().getMessageCenter();
    }

    @Override
    public EventBus getEventBus() {
        return getAppDelegate().getEventBus();
    }

    @Override
    public EventBus getStickyEventBus() {
        return getAppDelegate().getStickyEventBus();
    }

    @Override
    public DeviceInfo2 getDeviceInfo() {
        return getAppDelegate().getDeviceInfo();
    }

    @Override
    public void showToastRes(int stringRes) {
        getAppDelegate().showToastRes(stringRes);
    }

    @Override
    public void showToast(String msg) {
        getAppDelegate().showToast(msg);
    }

    @Override
    public void showToast(String msg, int icon) {
        getAppDelegate().showToast(msg, icon);
    }

    @Override
    public void showToast(int stringRes) {
        getAppDelegate().showToast(stringRes);
    }

    @Override
    public void showMessage(String msg) {
        getAppDelegate().showMessage(msg);
    }

    @Override
    public void showMessage(int stringRes) {
        getAppDelegate().showMessage(stringRes);
    }

    @Override
    public ThrottledJobQueue getStatisticsTracker() {
        return getAppDelegate().getStatisticsTracker();
    }

    @Override
    public SettingsStore getLocalCache() {
        return getAppDelegate().getLocalCache();
    }

    @Override
    public SettingsStore getLocalStore() {
        return getAppDelegate().getLocalStore();
    }
}
