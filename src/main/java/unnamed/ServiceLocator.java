package unnamed;

import android.content.Context;

import com.activeandroid.ActiveAndroid;

import org.msgpack.MessagePack;

/**
 * Static access point for the services and context used across the package.
 */
public class ServiceLocator {
    private static AccountBridge config;
    private static ProfileStore store;
    private static MessageApiClient apiClient;
    private static Context context;
    private static String baseUrl;
    private static String basicUrl;

    /**
     * One MessagePack instance serves requests, callbacks and the file cache. Classes registered
     * by FileCache stay registered for all of them.
     */
    private final static MessagePack msgPack = new MessagePack();

    /**
     * Host for MessagePack POST calls: the one the host app handed in (setUrls), else the built-in one.
     */
    public static String getBaseUrl() {
        return baseUrl != null ? baseUrl : "https://msgcenter.example";
    }

    /**
     * Host for JSON GET calls: the one the host app handed in (setUrls), else the built-in one.
     */
    public static String getBasicUrl() {
        return basicUrl != null ? basicUrl : "https://basic.example/basic-biz";
    }

    /**
     * Called by the host to send both calls to its own server instead of the built-in hosts.
     */
    public static void setUrls(String baseUrl, String basicUrl) {
        ServiceLocator.baseUrl = baseUrl;
        ServiceLocator.basicUrl = basicUrl;
    }

    /**
     * Called by the host before the message center is shown: keeps its context and account facts
     * and opens the message database.
     */
    public static void init(Context context, AccountBridge config) {
        ServiceLocator.context = context.getApplicationContext();
        ServiceLocator.config = config;
        if (store == null) store = new ProfileStore();
        if (apiClient == null) apiClient = new MessageApiClient();
        ActiveAndroid.initialize(ServiceLocator.context);
    }

    public static MessageApiClient getApiClient() {
        return ServiceLocator.apiClient;
    }

    public static ProfileStore getStore() {
        return ServiceLocator.store;
    }

    public static AccountBridge getConfig() {
        return ServiceLocator.config;
    }

    public static MessagePack getMsgPack() {
        return msgPack;
    }

    public static Context getContext() {
        return ServiceLocator.context;
    }
}
