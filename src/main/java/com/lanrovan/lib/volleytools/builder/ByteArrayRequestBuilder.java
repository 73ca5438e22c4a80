/*
 * Collects a URL, method, raw body and content type, then puts the body and its type onto the
 * InternalRequest that the base builder's buildInternal makes. Setters return the builder, so
 * calls chain in any order before building.
 */
package com.lanrovan.lib.volleytools.builder;

import com.android.volley.Request;
import com.lanrovan.lib.volleytools.toolbox.InternalRequest;

/**
 * A request whose body is the given bytes.
 */
public class ByteArrayRequestBuilder<T> extends RequestBuilder<T> {
    private String url;
    /**
     * Defaults to POST when setMethod is never called.
     */
    private int method = Request.Method.POST;
    private byte[] body;
    private String bodyContentType;

    public ByteArrayRequestBuilder<T> setBody(byte[] body) {
        this.body = body;
        return this;
    }

    public ByteArrayRequestBuilder<T> setBodyContentType(String bodyContentType) {
        this.bodyContentType = bodyContentType;
        return this;
    }

    public ByteArrayRequestBuilder<T> setUrl(String url) {
        this.url = url;
        return this;
    }

    public ByteArrayRequestBuilder<T> setMethod(int method) {
        this.method = method;
        return this;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int getMethod() {
        return method;
    }

    @Override
    protected InternalRequest<T> buildInternal() {
        InternalRequest<T> request = super.buildInternal();
        // A null body or content type leaves InternalRequest falling back to Volley's own getBody
        // and getBodyContentType.
        request.setBody(body);
        request.setBodyContentType(bodyContentType);
        return request;
    }
}
