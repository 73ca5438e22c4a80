/*
 * Holds the method, URL and body for the base builder, and copies the body onto the
 * InternalRequest it builds.
 */
package com.lanrovan.lib.wacvolley.builder;

import com.lanrovan.lib.wacvolley.toolbox.InternalRequest;

/**
 * Builds a request with a given method, URL and raw body.
 */
public class ByteArrayRequestBuilder<T> extends RequestBuilder<T> {
    /**
     * Left unset, this is 0, which is Volley's Request.Method.GET.
     */
    private int method;
    private String url;
    private byte[] body;

    public ByteArrayRequestBuilder<T> setMethod(int method) {
        this.method = method;
        return this;
    }

    public ByteArrayRequestBuilder<T> setUrl(String url) {
        this.url = url;
        return this;
    }

    public ByteArrayRequestBuilder<T> setBody(byte[] body) {
        this.body = body;
        return this;
    }

    @Override
    protected int getMethod() {
        return method;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    protected InternalRequest<T> buildInternal() {
        InternalRequest<T> result = super.buildInternal();
        // A null body leaves getBody returning null, so Volley's stacks send no body.
        result.setBody(body);
        return result;
    }
}
