/*
 * Volley GET request that hands the raw NetworkResponse to a ResponseListener2 instead of parsing
 * it, leaving decoding to the callback behind that listener. The listener is also Volley's error
 * listener, and cancel notifies it so the callback can record the cancellation. Headers are the
 * map given at construction, returned as is.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

public class JsonGetRequest extends Request {

    private static final String CONTENT_TYPE =
            String.format("application/json; charset=%s", "utf-8");

    private final ResponseListener2 listener;
    private final Map<String, String> headers;

    public JsonGetRequest(String url, ResponseListener2 listener,
                          Map<String, String> headers) {
        super(Method.GET, url, listener);
        this.listener = listener;
        this.headers = headers;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // Passes the response through unchanged, with a cache entry derived from its headers.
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
    public void cancel() {
        super.cancel();
        listener.onCancel();
    }

    @Override
    public String getBodyContentType() {
        return CONTENT_TYPE;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }
}
