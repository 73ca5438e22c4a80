package unnamed;

import android.content.Context;

import de.greenrobot.event.EventBus;

/**
 * 页面向手势密码对话框和遮罩提供的应用服务(由页面和 PeepMaskDelegate 实现)
 */
public interface HostPage {

    Context getHostContext();

    DatabaseManager getUserManager();

    SettingsStore getSettingsStore();

    SessionManager getNavigator();

    ApiService getMessageCenter();

    EventBus getEventBus();

    EventBus getStickyEventBus();

    DeviceInfo2 getDeviceInfo();

    void showToastRes(int stringRes);

    void showToast(String msg);

    void showToast(String msg, int icon);

    ThrottledJobQueue getStatisticsTracker();

    boolean isPeepMaskEnabled();

    SettingsStore getLocalCache();

    SettingsStore getLocalStore();

    void showToast(int stringRes);

    void showMessage(String msg);

    void showMessage(int stringRes);
}
