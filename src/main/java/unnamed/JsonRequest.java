/*
 * Volley request that sends a JSON body built from a parameter map and turns the reply into a
 * typed BaseResponse subclass. The path is appended to ApiConfig's base URL, and every request
 * carries the current user's UUID in a header. parseNetworkResponse decodes the body, builds a
 * fresh instance of the response class and lets it parse JSON and headers; a success then goes
 * through deliverResponse to the listener, while an unsuccessful code becomes an ApiError.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.lanrovan.lib.wacvolley.toolbox.WacErrorListener;
import com.lanrovan.lib.wacvolley.toolbox.WacRequest;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequest<T extends BaseResponse> extends WacRequest
{
    private static final String CONTENT_TYPE;
    private static final String TAG = JsonRequest.class.getSimpleName();
    private final String body;
    private final Response.Listener<T> listener;
    private Class<T> responseClass;

    static
    {
        // Resolves to application/json; charset=utf-8, matching the encoding getBody uses.
        CONTENT_TYPE = String.format("application/json; charset=%s", new Object[] { "utf-8" });
    }

    public JsonRequest(String paramString, Map<String, String> params, Response.Listener<T> paramListener, WacErrorListener paramWacErrorListener, Class<T> paramClass)
    {
        // POST when there are parameters, GET otherwise
        super(params == null ? 0 : 1, ApiConfig.getBaseUrl() + paramString, paramWacErrorListener);
        // A null map leaves body null, so getBody returns null; otherwise the map becomes a flat
        // JSON object of its string entries, e.g. {"tips":"a","token":"b"}.
        body = params == null ? null : new JSONObject(params).toString();
        listener = paramListener;
        responseClass = paramClass;
        // The UUID is read at construction, so UserManager must already hold user info when a
        // request is built.
        addHeader("X-UUID", UserManager.getInstance().getUserInfo().getUuid());
    }

    public byte[] getBody()
    {
        byte[] arrayOfByte1 = null;
        try
        {
            if (this.body != null)
                arrayOfByte1 = this.body.getBytes("utf-8");
        }
        catch (UnsupportedEncodingException localUnsupportedEncodingException)
        {
            DebugLog.errorWithCause(TAG, localUnsupportedEncodingException.getMessage(), localUnsupportedEncodingException);
        }
        return arrayOfByte1;
    }

    protected void deliverResponse(Object response)
    {
        // Unchecked cast: the object is what parseNetworkResponse wrapped in its success result,
        // an instance of responseClass.
        deliverResult((T) response);
    }

    protected void deliverResult(T result)
    {
        if (this.listener != null)
            this.listener.onResponse(result);
    }

    public String getBodyContentType()
    {
        return CONTENT_TYPE;
    }

    protected Response<T> parseNetworkResponse(NetworkResponse networkResponse)
    {
        super.parseNetworkResponse(networkResponse);
        Response localResponse2;
        try
        {
            // Decodes with the charset from the Content-Type header, falling back to UTF-8 when
            // none is given.
            String json = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
            // newInstance needs an accessible no-argument constructor on the response class;
            // failures here become ParseError below.
            BaseResponse baseResponse = (BaseResponse)this.responseClass.newInstance();
            baseResponse.parseJson(new JSONObject(json));
            // Headers are parsed after the JSON, so a subclass has both before success is judged.
            baseResponse.parseHeaders(networkResponse.headers);
            // Only code 0 succeeds; e.g. a body {"code":1001,"error":"x"} becomes an ApiError with
            // code 1001 and message x, which reaches the error listener.
            if (baseResponse.isSuccess())
            {
                localResponse2 = Response.success(baseResponse, HttpHeaderParser.parseCacheHeaders(networkResponse));
            }
            else
            {
                localResponse2 = Response.error(new ApiError(baseResponse.code, baseResponse.error));
            }
        }
        catch (UnsupportedEncodingException localUnsupportedEncodingException)
        {
            DebugLog.errorWithCause(TAG, localUnsupportedEncodingException.getMessage(), localUnsupportedEncodingException);
            localResponse2 = Response.error(new ParseError(localUnsupportedEncodingException));
        }
        catch (JSONException localJSONException)
        {
            DebugLog.errorWithCause(TAG, localJSONException.getMessage(), localJSONException);
            localResponse2 = Response.error(new ParseError(localJSONException));
        }
        catch (InstantiationException localInstantiationException)
        {
            DebugLog.errorWithCause(TAG, localInstantiationException.getMessage(), localInstantiationException);
            localResponse2 = Response.error(new ParseError(localInstantiationException));
        }
        catch (IllegalAccessException localIllegalAccessException)
        {
            DebugLog.errorWithCause(TAG, localIllegalAccessException.getMessage(), localIllegalAccessException);
            localResponse2 = Response.error(new ParseError(localIllegalAccessException));
        }
        return localResponse2;
    }
}
