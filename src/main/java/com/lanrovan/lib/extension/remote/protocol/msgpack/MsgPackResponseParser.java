/*
 * Turns a Volley network response into an object of the given class by decoding its body as
 * MessagePack.
 */
package com.lanrovan.lib.extension.remote.protocol.msgpack;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrovan.lib.volleytools.toolbox.ResponseParser;

import org.apache.http.HttpStatus;

import unnamed.MessagePackHolder2;

public class MsgPackResponseParser<T> implements ResponseParser<T> {
    private final Class<T> clazz;

    public MsgPackResponseParser(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public Response<T> parse(NetworkResponse response) {
        // Only HTTP 200 is decoded. Any other status, for example 304, becomes a plain VolleyError
        // whose message names the code.
        if (response.statusCode != HttpStatus.SC_OK) {
            return Response.error(new VolleyError("服务器返回未知状态码 " + response.statusCode + " ，无法解析！"));
        }
        try {
            T parsedData = MessagePackHolder2.getMessagePack().read(response.data, clazz);
            // A null cache entry means Volley caches nothing for this response. Any Throwable
            // thrown while decoding becomes a ParseError.
            return Response.success(parsedData, null);

        } catch (Throwable ex) {
            return Response.error(new ParseError(ex));
        }
    }
}
