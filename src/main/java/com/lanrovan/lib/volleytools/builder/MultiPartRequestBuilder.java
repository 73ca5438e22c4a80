/*
 * Gathers the settings for a multipart upload through chainable setters, adds its parts to one
 * UploadMultipartEntity, and build() copies it all into a new MultiPartRequest. The defaults are a
 * utf-8 protocol charset, normal priority, no caching and a retry policy with a 60-second timeout
 * and no retries. The entity and the header map are handed to the request itself, so building
 * twice from one builder gives requests that share the same parts and headers.
 */
package com.lanrovan.lib.volleytools.builder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Request.Priority;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.lanrovan.lib.volleytools.toolbox.MultiPartRequest;
import com.lanrovan.lib.volleytools.toolbox.ProgressListener;
import com.lanrovan.lib.volleytools.toolbox.ResponseParser;
import com.lanrovan.lib.volleytools.toolbox.UploadMultipartEntity;

import java.io.File;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MultiPartRequestBuilder<T> {
    protected String url;
    /**
     * Has no initializer, so it stays 0 unless setMethod is called, and 0 is GET in Volley's
     * Request.Method.
     */
    protected int method;
    protected Response.Listener<T> responseListener;
    protected ResponseParser<T> parser;
    protected RetryPolicy retryPolicy;
    protected Priority priority;
    protected Map<String, String> headers;
    protected Object tag;
    protected Response.ErrorListener errorListener; // nullable
    protected String protocolCharset;
    protected boolean shouldCache;
    protected ProgressListener<T> progressListener;
    /**
     * Created once per builder; every addPart appends to this same object, and build() passes it
     * on as it is.
     */
    protected UploadMultipartEntity entity;

    public MultiPartRequestBuilder() {
        protocolCharset = "utf-8";
        // Arguments are timeout in milliseconds, retry count and backoff multiplier. With no
        // retries each upload gets a single 60000 ms attempt, and the multiplier is never used.
        retryPolicy = new DefaultRetryPolicy(60000, 0, 1.2F);
        priority = Priority.NORMAL;
        shouldCache = false;
        entity = new UploadMultipartEntity();
    }

    public MultiPartRequestBuilder<T> setTag(Object tag) {
        this.tag = tag;
        return this;
    }


    public MultiPartRequestBuilder<T> setProgressListener(ProgressListener<T> progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    public MultiPartRequestBuilder<T> setResponseListener(Response.Listener<T> responseListener) {
        this.responseListener = responseListener;
        return this;
    }

    public MultiPartRequestBuilder<T> setParser(ResponseParser<T> parser) {
        this.parser = parser;
        return this;
    }

    public MultiPartRequestBuilder<T> setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public MultiPartRequestBuilder<T> setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public MultiPartRequestBuilder<T> setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
        return this;
    }

    public MultiPartRequestBuilder<T> setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    /**
     * Creates a HashMap on first use. If build() has already put the immutable empty map here, the
     * put fails, so add headers before building.
     */
    public MultiPartRequestBuilder<T> addHeader(String name, String value) {
        if (headers == null) headers = new HashMap<String, String>();
        headers.put(name, value);
        return this;
    }

    public MultiPartRequestBuilder<T> setErrorListener(Response.ErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public MultiPartRequestBuilder<T> setProtocolCharset(String protocolCharset) {
        this.protocolCharset = protocolCharset;
        return this;
    }

    public MultiPartRequestBuilder<T> setUrl(String url) {
        this.url = url;
        return this;
    }

    public MultiPartRequestBuilder<T> setMethod(int method) {
        this.method = method;
        return this;
    }

    /**
     * The addPart overloads only forward to the entity and return this builder. Parts go into the
     * entity in the order of the calls.
     */
    public MultiPartRequestBuilder<T> addPart(String key, String text) {
        entity.addPart(key, text);
        return this;
    }

    public MultiPartRequestBuilder<T> addPart(String key, File file) {
        entity.addPart(key, file);
        return this;
    }

    public MultiPartRequestBuilder<T> addPart(String key, File file, String contentType) {
        entity.addPart(key, file, contentType);
        return this;
    }

    public MultiPartRequestBuilder<T> addPart(String key, File file, String targetFileName, String contentType) {
        entity.addPart(key, file, targetFileName, contentType);
        return this;
    }

    public MultiPartRequestBuilder<T> addPart(String key, String targetFileName, InputStream stream, String contentType) {
        entity.addPart(key, targetFileName, stream, contentType);
        return this;
    }

    public final Request<T> build() {
        // Null headers become an empty map so the request always has a non-null header map.
        if (headers == null) headers = Collections.emptyMap();
        MultiPartRequest<T> multiPartRequest = new MultiPartRequest<T>(method, url, errorListener);
        multiPartRequest.setProtocolCharset(protocolCharset);
        multiPartRequest.setParser(parser);
        multiPartRequest.setResponseListener(responseListener);
        multiPartRequest.setPriority(priority);
        multiPartRequest.setHeaders(headers);
        multiPartRequest.setTag(tag);
        multiPartRequest.setRetryPolicy(retryPolicy);
        multiPartRequest.setShouldCache(shouldCache);
        multiPartRequest.setProgressListener(progressListener);
        // The entity is not copied, so parts added to this builder after build() still go into the
        // same object the request holds.
        multiPartRequest.setUploadMultipartEntity(entity);

        return multiPartRequest;

    }
}
