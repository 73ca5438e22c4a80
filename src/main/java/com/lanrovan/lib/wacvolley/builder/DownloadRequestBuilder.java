/*
 * Collects the settings for a file download and copies them into a new DownloadRequest in build().
 * The defaults are GET, a 20-second timeout with no retries, and NORMAL priority. Caching is
 * always switched off. The resume flag, target, body, content type and params are passed through
 * as given.
 */
package com.lanrovan.lib.wacvolley.builder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Request.Priority;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.lanrovan.lib.wacvolley.toolbox.DownloadRequest;
import com.lanrovan.lib.wacvolley.toolbox.ProgressListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DownloadRequestBuilder {

    protected String url;
    protected int method = Request.Method.GET;
    protected String target;
    protected boolean isResume;

    protected Object tag;
    protected ProgressListener<String> progressListener;
    protected Response.Listener<String> responseListener;
    protected Response.ErrorListener errorListener;
    protected RetryPolicy retryPolicy;
    protected Priority priority;
    protected Map<String, String> headers;

    protected byte[] body;
    protected String bodyContentType;
    protected Map<String, String> params;

    public DownloadRequestBuilder() {
        // DefaultRetryPolicy takes (timeoutMs, maxRetries, backoffMultiplier). Here that is 20000
        // ms and 0 retries, so the multiplier of 1.2 has no effect unless a retry count is set.
        retryPolicy = new DefaultRetryPolicy(20 * 1000, 0, 1.2f);
        priority = Priority.NORMAL;
    }

    public DownloadRequestBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public DownloadRequestBuilder setProgressListener(ProgressListener<String> listener) {
        this.progressListener = listener;
        return this;
    }

    public DownloadRequestBuilder setResponseListener(Response.Listener<String> listener) {
        this.responseListener = listener;
        return this;
    }

    public DownloadRequestBuilder setRetryPolicy(RetryPolicy policy) {
        this.retryPolicy = policy;
        return this;
    }

    public DownloadRequestBuilder setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    /**
     * The caller's map is stored, not copied. A later addHeader writes into that same map, which
     * fails if the map cannot be modified.
     */
    public DownloadRequestBuilder setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public DownloadRequestBuilder addHeader(String key, String value) {
        // The map is created on first use, so addHeader works without an earlier setHeaders.
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put(key, value);
        return this;
    }

    public DownloadRequestBuilder setErrorListener(Response.ErrorListener listener) {
        this.errorListener = listener;
        return this;
    }

    public DownloadRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloadRequestBuilder setMethod(int method) {
        this.method = method;
        return this;
    }

    public DownloadRequestBuilder setResume(boolean resume) {
        this.isResume = resume;
        return this;
    }

    public DownloadRequestBuilder setTarget(String target) {
        this.target = target;
        return this;
    }

    public DownloadRequestBuilder setBody(byte[] body) {
        this.body = body;
        return this;
    }

    public DownloadRequestBuilder setBodyContentType(String bodyContentType) {
        this.bodyContentType = bodyContentType;
        return this;
    }

    public DownloadRequestBuilder setParams(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public final Request<String> build() {
        // A null header map is replaced by an immutable empty map, so the request never receives
        // null. Add headers before calling build: once this map is in place, addHeader would try
        // to write into it and throw UnsupportedOperationException.
        if (headers == null) {
            headers = Collections.emptyMap();
        }
        // Each call to build creates a new request. Requests built from the same builder share its
        // header map and body array.
        DownloadRequest result = new DownloadRequest(method, url, errorListener);
        result.setResume(isResume);
        result.setTarget(target);
        result.setResponseListener(responseListener);
        result.setPriority(priority);
        result.setHeaders(headers);
        result.setTag(tag);
        result.setRetryPolicy(retryPolicy);
        // Caching is forced off no matter what the caller sets.
        result.setShouldCache(false);
        result.setProgressListener(progressListener);
        result.setParams(params);
        result.setBody(body);
        result.setBodyContentType(bodyContentType);
        return result;
    }
}
