/*
 * Builds and queues the SDK's network calls: POST calls send a MessagePack body to the base URL,
 * GET calls append query parameters to the basic URL, and both share one headers map.
 * refreshHeaders must run before requests are built for the current account, because it fills that
 * map and, when the signed-in user differs from the stored one, deletes stored messages, profiles
 * and cached banners. Each request method adds its request to Volley's default queue and returns
 * it so the caller can cancel it.
 */
package unnamed;

import com.activeandroid.query.Delete;
import com.lanrovan.android.messagecentersdk.model.DaoMessage;
import com.lanrovan.android.messagecentersdk.model.DaoProfile;
import com.lanrovan.lib.volleytools.VolleyTools;
import com.lanrovan.message.protocol.request.MessageListRequest;

import java.util.HashMap;
import java.util.Map;

public class MessageApiClient {

    /**
     * The same map object is handed to every request built here, so a later refreshHeaders also
     * changes what getHeaders returns for requests not yet sent.
     */
    private Map<String, String> headers = new HashMap<String, String>();

    public void refreshHeaders() {
        AccountBridge config = ServiceLocator.getConfig();

        ProfileStore store = ServiceLocator.getStore();
        // Slot 3 of the store holds the user id the local data belongs to; any change of user,
        // including to or from null, wipes both tables and the banner cache before the new id is
        // saved.
        String userId = store.getString(3);
        if (!CommonUtils.isSameText(userId, config.getUserId())) {
            new Delete().from(DaoMessage.class).execute();
            new Delete().from(DaoProfile.class).execute();
            ServiceLocator.getStore().putString(3, config.getUserId());

            // clear cached banners
            FileCache.clearBanners();
        }

        // Set on every refresh, and GET requests carry it too since they share the map.
        headers.put("Content-Type", "application/x-msgpack");
        setAuthHeaders(config.getUserId(), config.getAccessToken());
        setDeviceHeaders(config.getUuid(), config.getChannel(), config.getAppVersion(), config.getPlatform());
    }

    private void setAuthHeaders(String uid, String accessToken) {
        synchronized (headers) {
            // Both auth headers are dropped first, so a user with an empty id or token sends none.
            headers.remove("X-ACCESS-TOKEN");
            headers.remove("X-UID");

            if (!CommonUtils.isEmpty(uid))
                headers.put("X-UID", uid);

            if (!CommonUtils.isEmpty(accessToken))
                headers.put("X-ACCESS-TOKEN", accessToken);
        }
    }

    private void setDeviceHeaders(String deviceId, String mc, String appVersion, String platform) {
        synchronized (headers) {
            // Each device header is removed when its value is empty, so values from an earlier
            // refresh do not linger.
            if (CommonUtils.isEmpty(deviceId))
                headers.remove("X-DEVICEID");
            else
                headers.put("X-DEVICEID", deviceId);

            if (CommonUtils.isEmpty(mc))
                headers.remove("X-MC");
            else
                headers.put("X-MC", mc);

            if (CommonUtils.isEmpty(appVersion))
                headers.remove("X-APPVER");
            else
                headers.put("X-APPVER", appVersion);

            if (CommonUtils.isEmpty(platform))
                headers.remove("X-PLATFORM");
            else
                headers.put("X-PLATFORM", platform);
        }
    }

    private MsgpackPostRequest buildPostRequest(final String path, Object params, final MsgpackCallback callback) {
        String url = ServiceLocator.getBaseUrl() + path;

        RemoteLogger.logInfo(ApiHelper.LOG_TAG, "url: " + url);
        // params must not be null, because toString is called on it for this log line.
        RemoteLogger.logInfo(ApiHelper.LOG_TAG, "Request Body: " + params.toString());
        RemoteLogger.logInfo(ApiHelper.LOG_TAG, "Request Header: " + headers.toString());

        ResponseListener2 listener = new ResponseListener2(callback);

        MsgpackPostRequest postRequest = new MsgpackPostRequest(url, params, listener, headers);

        return postRequest;
    }

    private JsonGetRequest buildGetRequest(final String path, Map<String, Object> params, final GsonCallback callback) {
        // Values are appended without URL encoding, in HashMap order, leaving a trailing & or ?.
        // Example: {type=2} on /banners/list gives basicUrl + "/banners/list?type=2&".
        String url = ServiceLocator.getBasicUrl() + path + "?";

        if (params != null) {
            for (String key : params.keySet())
                url += key + "=" + params.get(key) + "&";
        }

        RemoteLogger.logInfo(ApiHelper.LOG_TAG, "url: " + url);
        RemoteLogger.logInfo(ApiHelper.LOG_TAG, "Request Header: " + headers.toString());

        ResponseListener2 listener = new ResponseListener2(callback);
        JsonGetRequest getRequest = new JsonGetRequest(url, listener, headers);

        return getRequest;
    }

    /**
     * 获取通知消息列表
     */
    public MsgpackPostRequest requestMessageList(MessageListRequest params, MsgpackCallback callback) {
        MsgpackPostRequest postRequest = buildPostRequest("/msg/list", params, callback);

        VolleyTools.getDefaultRequestQueue().add(postRequest);

        return postRequest;
    }

    /**
     * 获取首页banner
     */
    public JsonGetRequest requestBanners(String appVersion, String platform, long lastModTime, GsonCallback callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appVersion", appVersion);
        params.put("platform", platform);
        // type is always sent as 2, and lastModTime as its decimal value.
        params.put("type", 2);
        params.put("lastModTime", lastModTime);

        JsonGetRequest getRequest = buildGetRequest("/banners/list", params, callback);

        VolleyTools.getDefaultRequestQueue().add(getRequest);

        return getRequest;
    }
}
