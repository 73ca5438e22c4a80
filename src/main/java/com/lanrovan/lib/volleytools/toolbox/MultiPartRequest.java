/*
 * A Volley request that uploads a multipart body, reports upload progress and hands response
 * parsing to a pluggable parser. setUploadMultipartEntity attaches a listener to the entity, and
 * that listener forwards each byte count to onUploadProgress. onUploadProgress passes the count,
 * together with the entity's content length, to the progress listener. When no values are set,
 * headers and priority fall back to Volley's defaults. Any parser failure becomes a ParseError
 * response instead of escaping to the network thread.
 */
package com.lanrovan.lib.volleytools.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import java.util.Map;

public class MultiPartRequest<T> extends Request<T> {

    private Response.Listener<T> responseListener;
    private ResponseParser<T> parser;
    private ProgressListener<T> progressListener;
    private Map<String, String> headers;

    private Priority priority;
    private final static String PROTOCOL_CHARSET = "utf-8";
    private String protocolCharset = PROTOCOL_CHARSET;

    UploadMultipartEntity mMultipartEntity;

    public MultiPartRequest(int method, String url, ErrorListener listener) {
        super(method, url, listener);
    }

    public void setUploadMultipartEntity(UploadMultipartEntity multipartEntity) {
        mMultipartEntity = multipartEntity;
        if (mMultipartEntity != null) {
            mMultipartEntity.setListener(new UploadMultipartEntity.ProgressListener() {
                // The value -1 means the content length has not been read yet. The length is
                // fetched on the first callback and then cached, so later callbacks reuse it.
                private long count = -1;

                @Override
                public void transferred(long transferredBytes) {
                    if (count == -1) {
                        count = mMultipartEntity.getContentLength();
                    }
                    onUploadProgress(count, transferredBytes);
                }
            });
        }
    }

    public void onUploadProgress(long totalSize, long transferredBytes) {
        if (progressListener != null) {
            progressListener.onProgress(this, transferredBytes, totalSize);
        }
    }

    @Override
    public String getBodyContentType() {
        // The content type is taken from the entity. With no entity attached it is null.
        return mMultipartEntity == null ? null : mMultipartEntity.getContentType().getValue();
    }

    public UploadMultipartEntity getMultipartEntity() {
        return mMultipartEntity;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response<T> doResponse;
        // Without a parser every response turns into a VolleyError, so callers must call setParser
        // before the request runs.
        if (null == parser) {
            return Response.error(new VolleyError("has no parser!"));
        }

        try {
            doResponse = parser.parse(response);
        } catch (Throwable e) {
            return Response.error(new ParseError(e));
        }
        return doResponse;
    }

    @Override
    protected void deliverResponse(T response) {
        // If no response listener is set, a successful result is dropped without notice.
        if (null != responseListener) {
            responseListener.onResponse(response);
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A map set with setHeaders replaces Volley's default headers completely; the two are not
        // merged.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    public Priority getPriority() {
        return priority != null ? priority : super.getPriority();
    }


    public String getProtocolCharset() {
        return protocolCharset;
    }

    public void setProtocolCharset(String protocolCharset) {
        this.protocolCharset = protocolCharset;
    }

    /**
     * Each setter returns this, so calls can be chained.
     */
    public MultiPartRequest<T> setParser(ResponseParser<T> parser) {
        this.parser = parser;
        return this;
    }

    public MultiPartRequest<T> setResponseListener(Response.Listener<T> responseListener) {
        this.responseListener = responseListener;
        return this;
    }

    public MultiPartRequest<T> setProgressListener(ProgressListener<T> progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    public MultiPartRequest<T> setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public MultiPartRequest<T> setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }
}
