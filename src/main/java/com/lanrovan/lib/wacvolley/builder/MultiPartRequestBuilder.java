/*
 * Collects settings and form parts for a multipart upload and copies them into a new
 * MultiPartRequest in build(). The constructor creates a single UploadMultipartEntity, and each
 * addPart call forwards straight to it. The builder keeps no list of its own, so build hands over
 * whatever parts that entity has gathered so far. The defaults are a 60-second timeout with no
 * retries, NORMAL priority and no caching. The decoding charset starts as utf-8.
 */
package com.lanrovan.lib.wacvolley.builder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Request.Priority;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.lanrovan.lib.wacvolley.toolbox.MultiPartRequest;
import com.lanrovan.lib.wacvolley.toolbox.ProgressListener;
import com.lanrovan.lib.wacvolley.toolbox.ResponseParser;
import com.lanrovan.lib.wacvolley.toolbox.UploadMultipartEntity;
import com.lanrovan.lib.wacvolley.toolbox.WacErrorListener;

import java.io.File;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MultiPartRequestBuilder<T> {

    protected String url;
    /**
     * This field is never initialised here, so it stays 0 unless setMethod is called; Volley's
     * Request.Method.GET is 0.
     */
    protected int method;

    protected Object tag;
    protected ProgressListener<T> progressListener;
    protected Response.Listener<T> responseListener;
    protected WacErrorListener errorListener;
    protected ResponseParser<T> parser;
    protected RetryPolicy retryPolicy;
    protected Priority priority;
    protected boolean shouldCache;
    protected Map<String, String> headers;

    // 解码使用的字符集
    protected String protocolCharset = "utf-8";

    /**
     * The same entity instance goes to every request this builder builds. Parts added after one
     * build also appear in the entity held by that earlier request.
     */
    protected UploadMultipartEntity entity;

    public MultiPartRequestBuilder() {
        // The values are a 60000 ms timeout, 0 retries and a backoff multiplier of 1.2, which has
        // no effect while retries stay at 0.
        retryPolicy = new DefaultRetryPolicy(60 * 1000, 0, 1.2f);
        priority = Priority.NORMAL;
        shouldCache = false;
        entity = new UploadMultipartEntity();
    }

    public MultiPartRequestBuilder<T> setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public MultiPartRequestBuilder<T> setProgressListener(ProgressListener<T> listener) {
        this.progressListener = listener;
        return this;
    }

    public MultiPartRequestBuilder<T> setResponseListener(Response.Listener<T> listener) {
        this.responseListener = listener;
        return this;
    }

    public MultiPartRequestBuilder<T> setParser(ResponseParser<T> parser) {
        this.parser = parser;
        return this;
    }

    public MultiPartRequestBuilder<T> setRetryPolicy(RetryPolicy policy) {
        this.retryPolicy = policy;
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

    /**
     * The caller's map is kept by reference. addHeader then writes into it, which fails if the map
     * cannot be modified.
     */
    public MultiPartRequestBuilder<T> setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public MultiPartRequestBuilder<T> addHeader(String key, String value) {
        // The map is created on first use, so addHeader works without an earlier setHeaders.
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put(key, value);
        return this;
    }

    public MultiPartRequestBuilder<T> setErrorListener(WacErrorListener listener) {
        this.errorListener = listener;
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
     * 添加一个content-disposition为form-data的字符串数据
     */
    public MultiPartRequestBuilder<T> addPart(String key, String value) {
        // The part goes into the shared entity right away rather than being held in the builder.
        entity.addPart(key, value);
        return this;
    }

    /**
     * 添加一个content-disposition为form-data的文件数据
     */
    public MultiPartRequestBuilder<T> addPart(String key, File file) {
        entity.addPart(key, file);
        return this;
    }

    /**
     * 添加一个content-disposition为form-data的文件数据
     */
    public MultiPartRequestBuilder<T> addPart(String key, File file, String fileName) {
        entity.addPart(key, file, fileName);
        return this;
    }

    /**
     * 添加一个content-disposition为form-data的文件数据
     */

    public MultiPartRequestBuilder<T> addPart(String key, File file, String fileName, String contentType) {
        entity.addPart(key, file, fileName, contentType);
        return this;
    }

    /**
     * 添加一个content-disposition为form-data的流数据
     */
    public MultiPartRequestBuilder<T> addPart(final String fieldName, final String contentType,
                                              final InputStream stream, final String charset) {
        entity.addPart(fieldName, contentType, stream, charset);
        return this;
    }

    public final Request<T> build() {
        // A null header map becomes an immutable empty map before it is handed over. After that,
        // addHeader on this builder would throw UnsupportedOperationException, so add headers
        // before calling build.
        if (headers == null) {
            headers = Collections.emptyMap();
        }
        // The WacErrorListener is passed where the request's constructor expects its error
        // listener.
        MultiPartRequest<T> result = new MultiPartRequest<>(method, url, errorListener);
        result.setProtocolCharset(protocolCharset);
        result.setParser(parser);
        result.setResponseListener(responseListener);
        result.setPriority(priority);
        result.addHeaders(headers);
        result.setTag(tag);
        result.setRetryPolicy(retryPolicy);
        result.setShouldCache(shouldCache);
        result.setProgressListener(progressListener);
        // The entity is handed to the request as the last step, after all other settings are
        // copied.
        result.setUploadMultipartEntity(entity);
        return result;
    }
}
