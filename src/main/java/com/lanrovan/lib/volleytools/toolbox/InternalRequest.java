/*
 * A Volley request whose behaviour is set through chained setters. Parsing goes to a
 * ResponseParser, and results go to an optional listener. Headers, priority, body and body type
 * each override Volley's default only when set. Every getter checks its field for null and
 * otherwise defers to Request, so an unset field keeps Volley's behaviour.
 */
package com.lanrovan.lib.volleytools.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

/**
 * The request RequestBuilder makes: parsing goes to its ResponseParser, the body (if any) is the
 * bytes given.
 */
public class InternalRequest<T> extends Request<T> {

    private Response.Listener<T> responseListener;
    private ResponseParser<T> parser;
    private Map<String, String> headers;
    private Priority priority;
    private byte[] body;
    private String bodyContentType;

    public InternalRequest(int method, String url, Response.ErrorListener listener) {
        super(method, url, listener);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // Without a parser the request fails with a plain VolleyError rather than a ParseError.
        if (parser == null) {
            return Response.error(new VolleyError("has no parser!"));
        }
        try {
            return parser.parse(response);
        } catch (Throwable e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // A missing listener drops the result silently.
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A set map replaces Volley's headers entirely instead of merging with them.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    public Priority getPriority() {
        return priority != null ? priority : super.getPriority();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Null means Volley's default body, which it builds from getParams.
        return body != null ? body : super.getBody();
    }

    @Override
    public String getBodyContentType() {
        return bodyContentType != null ? bodyContentType : super.getBodyContentType();
    }

    public InternalRequest<T> setParser(ResponseParser<T> parser) {
        this.parser = parser;
        return this;
    }

    public InternalRequest<T> setResponseListener(Response.Listener<T> responseListener) {
        this.responseListener = responseListener;
        return this;
    }

    public InternalRequest<T> setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public InternalRequest<T> setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public InternalRequest<T> setBody(byte[] body) {
        this.body = body;
        return this;
    }

    public InternalRequest<T> setBodyContentType(String bodyContentType) {
        this.bodyContentType = bodyContentType;
        return this;
    }
}
