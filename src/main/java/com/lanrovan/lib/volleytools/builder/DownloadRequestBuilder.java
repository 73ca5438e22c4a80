/*
 * Gathers the settings for a file download through fluent setters. Each setter returns the same
 * builder so calls can be chained, and build() copies everything into a new DownloadRequest. The
 * defaults are GET, normal priority and a retry policy with a 20-second timeout and no retries,
 * and every built request has caching turned off. Values are not checked, so a null url, target or
 * listener is passed on as given.
 */
package com.lanrovan.lib.volleytools.builder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Request.Priority;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.lanrovan.lib.volleytools.toolbox.DownloadRequest;
import com.lanrovan.lib.volleytools.toolbox.ProgressListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * download request.
 */
public class DownloadRequestBuilder {
    protected ProgressListener<String> progressListener;
    protected Response.Listener<String> responseListener;
    protected RetryPolicy retryPolicy;
    protected Priority priority;
    protected Map<String, String> headers;
    protected Object tag;
    /**
     * May stay null; it is passed straight into the DownloadRequest constructor.
     */
    protected Response.ErrorListener errorListener; // nullable
    protected String url;
    protected int method = Request.Method.GET;
    protected boolean isResume;
    protected String target;

    protected byte[] body; // nullable
    protected String bodyContentType; // nullable

    protected Map<String, String> params; // nullable

    public DownloadRequestBuilder() {
        // DefaultRetryPolicy takes the initial timeout in milliseconds, the retry count and the
        // backoff multiplier. With zero retries the 1.2 multiplier is never applied, so a download
        // gets exactly one 20000 ms attempt.
        retryPolicy = new DefaultRetryPolicy(20000, 0, 1.2F);
        priority = Priority.NORMAL;
    }

    public DownloadRequestBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }


    public DownloadRequestBuilder setProgressListener(ProgressListener<String> progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    public DownloadRequestBuilder setResponseListener(Response.Listener<String> responseListener) {
        this.responseListener = responseListener;
        return this;
    }

    public DownloadRequestBuilder setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public DownloadRequestBuilder setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    /**
     * Keeps the caller's map itself, so a later addHeader writes into that map.
     */
    public DownloadRequestBuilder setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    /**
     * Creates a HashMap on first use. After build() has run with no headers, the field holds the
     * immutable empty map, and a call here would then throw UnsupportedOperationException, so add
     * headers before building.
     */
    public DownloadRequestBuilder addHeader(String name, String value) {
        if (headers == null) headers = new HashMap<String, String>();
        headers.put(name, value);
        return this;
    }

    public DownloadRequestBuilder setErrorListener(Response.ErrorListener errorListener) {
        this.errorListener = errorListener;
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

    public DownloadRequestBuilder setResume(boolean isResume) {
        this.isResume = isResume;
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
        // Swaps null for an empty map so the request always gets a non-null header map.
        if (headers == null) headers = Collections.emptyMap();
        DownloadRequest downloadRequest = new DownloadRequest(method, url, errorListener);
        downloadRequest.setResume(isResume);
        downloadRequest.setTarget(target);
        downloadRequest.setResponseListener(responseListener);
        downloadRequest.setPriority(priority);
        downloadRequest.setHeaders(headers);
        downloadRequest.setTag(tag);
        downloadRequest.setRetryPolicy(retryPolicy);
        // Caching is always off for downloads, and no setter changes this.
        downloadRequest.setShouldCache(false);
        downloadRequest.setProgressListener(progressListener);
        downloadRequest.setParams(params);
        downloadRequest.setBody(body);
        downloadRequest.setBodyContentType(bodyContentType);

        return downloadRequest;
    }
}
