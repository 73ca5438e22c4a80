/*
 * Base callback for MessagePack responses: it decodes the raw body into getType() with the shared
 * MessagePack and reports the outcome through a single onResult call. Empty bodies, decode
 * failures and Volley errors each become onResult with success false and a user-facing message.
 * onCancel only records a flag, which is passed to later onResult calls rather than stopping them.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;

import java.util.Map;

import org.msgpack.MessagePack;

public abstract class MsgpackCallback<T> implements ApiCallback<T> {

    private Map<String, String> responseHeaders;
    private boolean cancelled = false;

    @Override
    public void onNetworkResponse(NetworkResponse response) {
        if (response == null)
            throw new NullPointerException("Response is none");

        responseHeaders = response.headers;
        if (responseHeaders != null) {
            RemoteLogger.logInfo(ApiHelper.LOG_TAG, "Response header: " + responseHeaders.toString());
        }

        if (response.data == null || response.data.length <= 0) {
            onResult(cancelled, false, null, "请求数据失败，请检查网络环境。");

            RemoteLogger.logError(ApiHelper.LOG_TAG, "Response Error:" + " 请求数据失败，请检查网络环境。");
            return;
        }

        T body;
        try {
            // 采用 msgpack 做为序列化协议
            MessagePack msgPack = ServiceLocator.getMsgPack();
            // Catches Throwable, not only IOException, so any decoding failure ends as a failed
            // onResult.
            body = msgPack.read(response.data, getType());
        } catch (Throwable e) {
            e.printStackTrace();
            onResult(cancelled, false, null, "数据解析失败，请联系示例客服。");

            RemoteLogger.logError(ApiHelper.LOG_TAG, "Response Error: 数据解析失败，请联系示例客服。");
            return;
        }
        onResult(cancelled, true, body, "");

        RemoteLogger.logInfo(ApiHelper.LOG_TAG, "Response body: " + body);
    }

    @Override
    public void onError(VolleyError error) {
        String message = "网络连接出错，请稍后在试！";
        // Only NoConnectionError changes the message; other failures, such as timeouts, use the
        // generic text.
        if (error instanceof NoConnectionError)
            message = "网络已断开, 请连接后重试!";

        onResult(cancelled, false, null, message);

        RemoteLogger.logError(ApiHelper.LOG_TAG, "VolleyError: " + CommonUtils.nullToEmpty(error.getMessage()));
    }

    @Override
    public void onCancel() {
        cancelled = true;
    }
}
