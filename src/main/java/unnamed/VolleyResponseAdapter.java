/*
 * Bridges a Volley request to a ResultCallback4. parse records the HTTP status code and lets the
 * callback decode the body, and onResponse forwards the parsed value to onSuccess. onErrorResponse
 * picks a message and calls onFailure, and both paths then call the callback's finish. statusCode
 * and statusMessage carry state from parse to the error path.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.jalvotra.miaodai.R;
import com.lanrovan.lib.volleytools.toolbox.ResponseParser;

import java.io.IOException;

/**
 * <br/>类描述:网络请求结果监听器，对volley的请求结果解析器做一次适配，让它们看起来就像callback一样。
 */
class VolleyResponseAdapter<T> implements Response.ErrorListener,
        Response.Listener<T>, ResponseParser<T> {
    private ResultCallback4<T> callback;
    private String statusMessage;
    /**
     * Stays 0 until parse has run.
     */
    private int statusCode;

    final HttpRequestManager owner;

    public VolleyResponseAdapter(HttpRequestManager paramHttpRequestManager,
                                 ResultCallback4 paramResultCallback4) {
        this.owner = paramHttpRequestManager;
        this.callback = paramResultCallback4;
    }

    private void finish() {
        if (this.callback != null)
            this.callback.finish();
    }

    public void onErrorResponse(VolleyError error) {
        if (this.callback == null)
            return;
        if (AppContext.isDebug()) {
            Logger.debug("HttpResponse", "statusCode { " + this.statusCode
                    + " }");
            Logger.debug("HttpResponse", "statusInfo { " + this.statusMessage
                    + " }");
            Logger.e("HttpResponse", "error { "
                    + ((error != null) ? error.getMessage() : "null") + " }");
        }
        if (ActivityUtils.isNetworkTimeout(error)) {
            this.statusMessage = AppContext.getApplicationContext().getString(
                    R.string.networkTimeout);
        } else if (this.statusCode == 500 || this.statusCode == 502 || this.statusCode == 404) {
            this.statusMessage = AppContext.getApplicationContext().getString(
                    R.string.networkInternalServerError);
        }
        // statusMessage is null here unless a timeout or a 500, 502 or 404 code was seen.
        // BaseCallback2.onFailure then substitutes its unknown-error text for a null message.
        this.callback.onFailure(this.statusMessage, error.getCause());
        finish();
    }

    public void onResponse(T response) {
        // A null response returns before onSuccess and finish, so the callback receives neither.
        if (this.callback == null || response == null) {
            return;
        }
        this.callback.onSuccess(response);
        finish();
    }

    public Response<T> parse(NetworkResponse networkResponse) {
        if (this.callback == null || networkResponse == null)
            return null;
        try {
            this.statusCode = networkResponse.statusCode;
            T parsedData = this.callback.parse(networkResponse.data);
            // Volley's HttpHeaderParser derives the cache entry from the response headers.
            return Response.success(parsedData, HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (IOException e) {
            // A decoding failure becomes a Volley error response instead of a parsed result.
            return Response.error(new VolleyError(e));
        }
    }

}
