/*
 * Base callback for JSON responses: it decodes the body with Gson into getType(), using the
 * charset from the response headers and UTF-8 by default, and reports each outcome through one
 * onResult call. Network errors and parse failures become onResult with success false and a
 * user-facing message. Cancellation only sets a flag that is passed to onResult; delivery still
 * happens.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

public abstract class GsonCallback<T> implements ApiCallback<T> {

    private Map<String, String> responseHeaders;
    private boolean cancelled = false;

    @Override
    public void onNetworkResponse(NetworkResponse response) {
        if (response == null) {
            // A null response is thrown as an error rather than reported through onResult.
            throw new NullPointerException("Response is none");
        }

        responseHeaders = response.headers;
        if (responseHeaders != null) {
            RemoteLogger.logInfo(ApiHelper.LOG_TAG, "Response header: " + responseHeaders.toString());
        }

        // An empty body is reported as a failure before any decoding is tried.
        if (response.data == null || response.data.length <= 0) {
            onResult(cancelled, false, null, "请求数据失败，请检查网络环境。");
            RemoteLogger.logError(ApiHelper.LOG_TAG, "Response Error:" + " 请求数据失败，请检查网络环境。");
            return;
        }

        String result = null;
        Object data;

        try {
            result = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            data = new GsonProvider().create().fromJson(result, getType());
        } catch (Exception e) {
            e.printStackTrace();
            RemoteLogger.logError(ApiHelper.LOG_TAG, "Response Error: 下发数据格式错误.");
            onResult(cancelled, false, null, "下发数据格式错误.");
            return;
        }
        // onResult runs before the body is logged, so an exception thrown inside it skips the log
        // line.
        onResult(cancelled, true, (T) data, "");

        RemoteLogger.logInfo(ApiHelper.LOG_TAG, "Response body: " + result);
    }

    @Override
    public void onError(VolleyError error) {
        String message = "网络连接出错，请稍后在试！";
        // Only NoConnectionError gets its own message; every other VolleyError, such as a timeout,
        // shares the generic one.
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
