/*
 * Turns a Volley network response into a typed Response. Only a status-200 body is decoded, using
 * MessagePack, into the class given at construction. Any other status becomes a VolleyError that
 * carries the code.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.lanrovan.lib.wacvolley.toolbox.ResponseParser;

/**
 * Parses MessagePack response bodies of successful (200) responses.
 */
class MsgPackResponseParser<T> implements ResponseParser<T> {
    final ActionUploader owner;
    private final Class<T> responseClass;

    public MsgPackResponseParser(ActionUploader owner,Class<T> responseClass) {
        this.owner = owner;
        this.responseClass = responseClass;
    }

    @Override
    public Response<T> parse(NetworkResponse response) {
        Response<T> rs;
        if (response.statusCode == 200) {
            try {
                T res = MessagePackHolder.getMessagePack().read(response.data, responseClass);
                DebugLog.debug("PointSDK HttpRequest","Response { " + (res != null? res.toString() : "") + " }");
                rs = Response.success(res, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Throwable e) {
                rs = Response.error(new ParseError(e));
            }
        } else {
            // For example, a 204 reply is reported as an error, not decoded, because only 200 is
            // accepted.
            rs = Response.error(new VolleyError("服务器返回未知状态码 " + response.statusCode + " ，无法解析！"));
        }
        return rs;
    }
}
