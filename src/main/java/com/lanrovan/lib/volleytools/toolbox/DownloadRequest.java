/*
 * A Volley request that downloads a file and can resume a partial download, configured through
 * chained setters that each return the same request. When resume is on, getHeaders reads the size
 * of the local target file and asks the server for only the bytes after it with a Range header.
 * Any optional field left null makes the matching getter fall back to Volley's default. The
 * response body is decoded to a String and passed to the response listener. Progress is reported
 * only when onDownloadProgress is called, which forwards it to the progress listener.
 */
package com.lanrovan.lib.volleytools.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Request.Priority;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件下载请求对象，支持断点续传
 */
public class DownloadRequest extends Request<String> {

    /**
     * If this is never set, deliverResponse silently drops the parsed response.
     */
    private Listener<String> responseListener;
    private ProgressListener<String> progressListener;
    private Map<String, String> headers;
    private Map<String, String> params;
    private byte[] body;
    private Priority priority;
    /**
     * Must be set before getHeaders runs with resume on, because new File(target) throws on a null
     * path.
     */
    private String target;// 下载文件的存放位置
    private String bodyContentType;
    private boolean isResume;// 是否文件断点续传

    /**
     * 初始化
     */
    public DownloadRequest(int method, String url, ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    /**
     * 获取文件下载存放的路径
     */
    public String getTarget() {
        return target;
    }

    /**
     * 是否文件续传
     */
    public boolean isResume() {
        return isResume;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The charset comes from the response's Content-Type header.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // If that charset is unsupported, the platform default charset is used instead of
            // failing the request.
            parsed = new String(response.data);
        }
        // The cache entry is built from the response's caching headers.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
    }

    /**
     * 设置请求头，如果是特殊的请求，那么需要处理.
     *
     * 这里采用和http协议一样的方案，通过利用请求头中的range参数，把下载位置告诉服务器，这样如果服务器支持文件的断点续传，那么就只发送后面未下载的部分
     * 从而实现断点续传
     */
    @Override
    public Map<String, String> getHeaders() {
        final Map<String, String> resultHeaders = new HashMap<String, String>();
        if (isResume) {
            // File.length returns 0 for a missing file, so a first download sends no Range header.
            long downloadedLength = new File(target).length();
            if (downloadedLength > 0) {
                // For example, 1048576 bytes already on disk gives "bytes=1048576-", an open-ended
                // range to the end of the file.
                resultHeaders.put("Range", "bytes=" + downloadedLength + "-");
            }
        }
        if (headers != null && headers.size() > 0) {
            // Caller headers are merged after the Range entry, so a caller "Range" key replaces
            // the computed one.
            resultHeaders.putAll(headers);
        }
        return resultHeaders;
    }

	@Override
	public Priority getPriority() {
		// A null priority keeps Volley's default priority.
		return (priority == null) ? super.getPriority() : priority;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected Map<String, String> getParams() {
		// These params are used only by Volley's default body encoding, which applies when no
		// explicit body has been set.
		return params;
	}

    @Override
    public byte[] getBody() throws com.android.volley.AuthFailureError {
        // An explicit body takes precedence over params encoded by Volley.
        return (body == null) ? super.getBody() : body;
    }

    @Override
    public String getBodyContentType() {
        // Without an override, Volley's form-encoded content type is reported.
        return (bodyContentType == null) ? super.getBodyContentType()
                : bodyContentType;
    }

    /**
     * 设置下载文件存放的位置,必须调用 {@link #setTarget(String)}
     */
    public DownloadRequest setTarget(String target) {
        // The path is read again on every getHeaders call, so the resume offset reflects the file
        // size at that moment.
        this.target = target;
        return this;
    }

    /***
     * set resume
     * @param isResume true = resume
     * @return  DownloadRequest instant
     */
    public DownloadRequest setResume(boolean isResume) {
        this.isResume = isResume;
        return this;
    }
    /***
     * set progressListener
     * @param progressListener {@link ProgressListener}
     * @return  DownloadRequest instant
     */
    public DownloadRequest setProgressListener(
            ProgressListener<String> progressListener) {
        this.progressListener = progressListener;
        return this;
    }
    /***
     * set responseListener
     * @param responseListener {@link Listener}
     * @return  DownloadRequest instant
     */
    public DownloadRequest setResponseListener(Listener<String> responseListener) {
        this.responseListener = responseListener;
        return this;
    }
    /***
     * set http headers
     * @param headers Map
     * @return  DownloadRequest instant
     */
    public DownloadRequest setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }
	/***
	 * set priority
	 * @param priority {@link Priority}
	 * @return  DownloadRequest instant
	 */
	public DownloadRequest setPriority(Priority priority) {
		this.priority = priority;
		return this;
	}
    /***
     * set http body
     * @param body byte[]
     * @return  DownloadRequest instant
     */
    public DownloadRequest setBody(byte[] body) {
        this.body = body;
        return this;
    }
    /***
     * set content type
     * @param bodyContentType body content type
     * @return  DownloadRequest instant
     */
    public DownloadRequest setBodyContentType(String bodyContentType) {
        this.bodyContentType = bodyContentType;
        return this;
    }
    /***
     * set params
     * @param params params
     * @return  DownloadRequest instant
     */
    public DownloadRequest setParams(Map<String, String> params) {
        this.params = params;
        return this;
    }
    /***
     * dispath download progress
     * @param transferredBytes transferredBytes
     * @param totalSize totalSize
     */
    public void onDownloadProgress(long transferredBytes, long totalSize) {
        if (progressListener != null) {
            // The request itself and both counts are passed on unchanged, without checking that
            // transferredBytes is within totalSize.
            progressListener.onProgress(this,transferredBytes, totalSize);
        }

    }
}
