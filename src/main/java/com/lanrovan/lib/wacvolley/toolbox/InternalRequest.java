/*
 * Concrete WacRequest filled in by setters: a parser for the response, a listener for the result,
 * a priority and a raw body. Errors go through WacRequest's WacErrorListener, while results go to
 * the listener on Volley's delivery path.
 */
package com.lanrovan.lib.wacvolley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;

/**
 * The request the builders make: its result comes from the given parser and goes to the given
 * listener; it may carry a raw body.
 */
public class InternalRequest<T> extends WacRequest<T> {
    private ResponseParser<T> parser;
    private Response.Listener<T> responseListener;
    /**
     * Defaults to NORMAL, so getPriority has a value before setPriority is called.
     */
    private Priority priority = Priority.NORMAL;
    private byte[] body;

    public InternalRequest(int method, String url, WacErrorListener errorListener) {
        super(method, url, errorListener);
    }

    public void setParser(ResponseParser<T> parser) {
        this.parser = parser;
    }

    public void setResponseListener(Response.Listener<T> listener) {
        this.responseListener = listener;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        // Unlike Volley's default, params are ignored: only the set body is sent, or none when it
        // is null.
        return body;
    }

    /** Without a parser there is no way to read the answer, so it counts as a parse error. */
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // Exceptions thrown by the parser are not caught here.
        return parser == null ? Response.<T>error(new ParseError(response)) : parser.parse(response);
    }

    @Override
    protected void deliverResponse(T response) {
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
    }
}
