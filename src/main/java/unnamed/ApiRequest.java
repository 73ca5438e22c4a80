/*
 * A base Volley request that carries a parameter map, a 10-second timeout with no retries,
 * User-Agent and token headers, and a shared parser for the result_code, result_msg and data
 * envelope. For POST, PUT and PATCH, getParams returns the map so Volley form-encodes it into the
 * body. For other methods the map is appended to the URL instead. Subclasses such as
 * MultipartUploadRequest build parseNetworkResponse on parseEnvelope.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiRequest<T> extends Request<T> {

    private final Response.Listener<T> listener;
    private final Map<String, String> params;


    public ApiRequest(int method, String url, Map<String, String> params,
                      Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // The URL is fixed at construction. Body methods may pass null params, as
        // MultipartUploadRequest does, because buildUrlWithParams is then not called.
        super(method, hasBody(method) ? url : buildUrlWithParams(url, params), errorListener);
        this.params = params;
        this.listener = listener;
        // Sets a 10000 ms timeout, zero retries and a backoff multiplier of 1, so a timed-out
        // request is not sent again.
        setRetryPolicy(new DefaultRetryPolicy(10*1000, 0, 1.0f));
    }

    private static boolean hasBody(int method){
        return method == Method.POST || method == Method.PUT
                    || method == Method.PATCH;
    }

    /**
     * Keys and values are appended as given. The final character is then dropped: the trailing &
     * normally, or the ? when the map is empty. So api/x with {} gives api/x, and with {tid=5}
     * gives api/x?tid=5.
     */
    private static String buildUrlWithParams(String url, Map<String, String> params){
        StringBuilder sb = new StringBuilder(url).append("?");
        for(Map.Entry param : params.entrySet()){
            sb.append(param.getKey())
                    .append("=")
                    .append(param.getValue())
                    .append("&");
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    @Override
    protected void deliverResponse(T response) {
        if(listener != null) listener.onResponse(response);
    }


    @Override
    public Map<String, String> getParams() {
        return params;
    }

    /**
     * Fields that are missing or null in the JSON keep their defaults, so resultCode reads 0 when
     * result_code is absent. An unsupported charset falls back to the platform default. Text that
     * is not a JSON object leaves code 0 and data null, and sets a fixed error message.
     */
    protected ApiResponse parseEnvelope(NetworkResponse response){
        ApiResponse r = new ApiResponse();

        String json;
        try {
            json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            json = new String(response.data);
        }
        try {
            JSONObject object = new JSONObject(json);
            if (!object.isNull("result_code"))
                r.resultCode = object.optInt("result_code");
            if (!object.isNull("result_msg"))
                r.resultMsg = object.optString("result_msg");
            if (!object.isNull("data"))
                r.data = object.optJSONObject("data");

        } catch (JSONException e1) {
            e1.printStackTrace();
            r.resultMsg = "网络异常";

        }

        return r;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();

        headers.put("User-Agent", AppConfig2.getUserAgent());
        // Every request carries the current session token as a header, read when Volley asks for
        // headers rather than at construction.
        headers.put("token", AppConfig2.getSession().getToken());

        return headers;
    }
}
