/*
 * Abstract base class for builders of ordinary requests. Subclasses supply the method and URL, and
 * build() delegates to buildInternal, which creates an InternalRequest and copies the shared
 * settings into it. setResponseListener also works out the listener's generic type through
 * GenericUtil and stores it in tType. The defaults are a 10-second timeout with no retries, NORMAL
 * priority and no caching.
 */
package com.lanrovan.lib.wacvolley.builder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Request.Priority;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.lanrovan.lib.wacvolley.toolbox.GenericUtil;
import com.lanrovan.lib.wacvolley.toolbox.InternalRequest;
import com.lanrovan.lib.wacvolley.toolbox.ResponseParser;
import com.lanrovan.lib.wacvolley.toolbox.WacErrorListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public abstract class RequestBuilder<T> {

    protected Object tag;
    protected Response.Listener<T> responseListener;
    protected WacErrorListener errorListener;
    protected ResponseParser<T> parser;
    protected RetryPolicy retryPolicy;
    protected Priority priority;
    protected boolean shouldCache;
    protected Map<String, String> headers;

    protected Type tType; // 响应监听器的泛型类型

    public RequestBuilder() {
        // The values are a 10000 ms timeout, 0 retries and a backoff multiplier of 1.0.
        retryPolicy = new DefaultRetryPolicy(10 * 1000, 0, 1.0f);
        priority = Priority.NORMAL;
        shouldCache = false;
    }

    public RequestBuilder<T> setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RequestBuilder<T> setResponseListener(Response.Listener<T> listener) {
        try {
            // Any failure here is swallowed and tType keeps its earlier value, which is null if it
            // was never set. That includes a null listener, whose getClass call throws a
            // NullPointerException. So a null listener is still accepted and stored.
            tType = GenericUtil.genGenericInterface(listener.getClass());
        } catch (Exception e) {

        }
        this.responseListener = listener;
        return this;
    }

    public RequestBuilder<T> setParser(ResponseParser<T> parser) {
        this.parser = parser;
        return this;
    }

    public RequestBuilder<T> setRetryPolicy(RetryPolicy policy) {
        this.retryPolicy = policy;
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

    /**
     * The caller's map is kept by reference, and addHeader writes into that same map.
     */
    public RequestBuilder<T> setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public RequestBuilder<T> addHeader(String key, String value) {
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put(key, value);
        return this;
    }

    public RequestBuilder<T> setErrorListener(WacErrorListener listener) {
        this.errorListener = listener;
        return this;
    }

    public WacErrorListener getErrorListener() {
        return errorListener;
    }

    public Response.Listener<T> getResponseListener() {
        return responseListener;
    }

    /**
     * This returns the builder's live map, not a copy, so changes the caller makes to it affect
     * later builds.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }


    public ResponseParser<T> getParser() {
        return parser;
    }

    /**
     * Because build is final, subclasses customise what gets built by overriding buildInternal.
     */
    public final Request<T> build() {
        return buildInternal();
    }

    protected abstract int getMethod();

    public abstract String getUrl();

    protected InternalRequest<T> buildInternal() {
        // getMethod and getUrl are read here, at build time, so subclass state must be complete
        // before build is called.
        InternalRequest<T> result = new InternalRequest<T>(getMethod(), getUrl(), errorListener);
        result.setParser(parser);
        result.setResponseListener(responseListener);
        result.setPriority(priority);
        // The headers are passed as they are. Unlike the other builders, this one does not swap in
        // an empty map, so the value is null when none were set.
        result.addHeaders(headers);
        result.setTag(tag);
        result.setRetryPolicy(retryPolicy);
        result.setShouldCache(shouldCache);
        return result;
    }
}
