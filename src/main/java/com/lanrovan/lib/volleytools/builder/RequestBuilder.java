/*
 * Base for builders of parsed Volley requests. It holds the shared settings, and subclasses supply
 * the URL and the HTTP method. build() is final and only calls buildInternal, which asks the
 * subclass for getMethod and getUrl and copies the stored settings into a new InternalRequest.
 * Subclasses change how the request is built by overriding buildInternal, not build.
 */
package com.lanrovan.lib.volleytools.builder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Request.Priority;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.lanrovan.lib.volleytools.toolbox.InternalRequest;
import com.lanrovan.lib.volleytools.toolbox.ResponseParser;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class RequestBuilder<T> {
    protected Response.Listener<T> responseListener;
    protected ResponseParser<T> parser;
    protected RetryPolicy retryPolicy;
    protected Priority priority;
    protected Map<String, String> headers;
    protected Object tag;
    protected Response.ErrorListener errorListener; // nullable
    protected boolean shouldCache;

    public RequestBuilder() {
        // The no-argument DefaultRetryPolicy uses Volley's standard timeout and retry settings,
        // unlike the download and multipart builders, which set their own.
        retryPolicy = new DefaultRetryPolicy();
        priority = Priority.NORMAL;
        shouldCache = false;
    }

    public RequestBuilder<T> setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RequestBuilder<T> setResponseListener(Response.Listener<T> responseListener) {
        this.responseListener = responseListener;
        return this;
    }

    public RequestBuilder<T> setParser(ResponseParser<T> parser) {
        this.parser = parser;
        return this;
    }

    public RequestBuilder<T> setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public RequestBuilder<T> setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public RequestBuilder<T> setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
        return this;
    }

    public RequestBuilder<T> setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    /**
     * Creates the map on first use. Once buildInternal has stored the immutable empty map, a put
     * here throws, so headers must be added before building.
     */
    public RequestBuilder<T> addHeader(String name, String value) {
        if (headers == null) headers = new HashMap<String, String>();
        headers.put(name, value);
        return this;
    }

    public RequestBuilder<T> setErrorListener(Response.ErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    /**
     * build() will call it internal
     */
    public abstract String getUrl();

    /**
     * build() will call it internal
     */
    public abstract int getMethod();

    /**
     * You could override buildInternal method to do something while Request created.
     */
    protected InternalRequest<T> buildInternal() {
        // Replaces null with an empty map, so the request and later getHeaders calls see a
        // non-null map.
        if (headers == null) headers = Collections.emptyMap();
        // getMethod and getUrl are called once for each build, so a subclass can work out the URL
        // from its state at the moment of building.
        InternalRequest<T> internalRequest = new InternalRequest<T>(getMethod(), getUrl(), errorListener);
        internalRequest.setParser(parser);
        internalRequest.setResponseListener(responseListener);
        internalRequest.setPriority(priority);
        internalRequest.setHeaders(headers);
        internalRequest.setTag(tag);
        internalRequest.setRetryPolicy(retryPolicy);
        internalRequest.setShouldCache(shouldCache);
        return internalRequest;
    }

    public final Request<T> build() {
        return buildInternal();
    }

    public Response.ErrorListener getErrorListener() {
        return errorListener;
    }

    public Response.Listener<T> getResponseListener() {
        return responseListener;
    }

    /**
     * Returns the live map: null before any header is set and build runs, and never a copy.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public ResponseParser<T> getParser() {
        return parser;
    }
}
