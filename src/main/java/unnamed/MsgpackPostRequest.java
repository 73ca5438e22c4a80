/*
 * Volley request that serializes its body object with the shared MessagePack when Volley asks for
 * the body, and hands the raw NetworkResponse to a ResponseListener2 for decoding. cancel also
 * notifies the listener, and the headers map is the one supplied at construction.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

public class MsgpackPostRequest extends Request {

    private final ResponseListener2 listener;
    private Object body;
    private final Map<String, String> headers;

    public MsgpackPostRequest(String url, Object body, ResponseListener2 listener,
                              Map<String, String> headers) {
        // DEPRECATED_GET_OR_POST makes Volley send POST when getPostBody returns bytes and GET
        // when it returns null; getPostBody forwards to getBody so both paths yield the same
        // bytes.
        super(Method.DEPRECATED_GET_OR_POST, url, listener);
        this.listener = listener;
        this.body = body;
        this.headers = headers;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response,
                HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(Object response) {
        this.dispatchResponse((NetworkResponse)response);
    }

    protected void dispatchResponse(NetworkResponse response) {
        this.listener.onNetworkResponse(response);
    }

    @Override
    public String getBodyContentType() {
        return "application/x-msgpack";
    }

    @Override
    public void cancel() {
        super.cancel();
        listener.onCancel();
    }

    @Override
    public byte[] getPostBody() {
        return getBody();
    }
    @Override
    public byte[] getBody() {
        byte[] data = null;
        try {
            RemoteLogger.logDebug(ApiHelper.LOG_TAG, "request { " + (body != null ? body.toString() : "") + " }");
            // A null body or a serialization failure returns null, so the request goes out without
            // a body.
            if (body != null)
                data = ServiceLocator.getMsgPack().write(body);
        } catch (Throwable e) {
            RemoteLogger.logError(ApiHelper.LOG_TAG, "Request Body Error: " + e.getMessage() + "数据解析出错！");
        }
        return data;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }
}
