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

    /**
     * One MessagePack instance serves requests, callbacks and the file cache. Classes registered
     * by FileCache stay registered for all of them.
     */
    private final static MessagePack msgPack = new MessagePack();

    /**
     * Fixed host for MessagePack POST calls.
     */
    public static String getBaseUrl() {
        return "https://msgcenter.example";
    }

    /**
     * Fixed host for JSON GET calls.
     */
    public static String getBasicUrl() {
        return "https://basic.example/basic-biz";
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
