/*
 * Declares the hooks a request runner reports to: start, progress, retry, cancel, failure and
 * finish messages, the raw response, the request URI and headers, and whether delivery is
 * synchronous.
 */
package unnamed;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

import java.io.IOException;
import java.net.URI;

/**
 * What HttpClient2 tells about a request while it runs (AnalyticalHttpResponseHandler is the one).
 */
public interface ResponseListener {

    /**
     * May throw IOException, as reading the response entity can fail.
     */
    void handleResponse(HttpResponse response) throws IOException;

    void sendStartMessage();

    void sendFinishMessage();

    void onProgress(int currentLength, int totalLength);

    void sendCancelMessage();

    void sendFailureMessage(int statusCode, Header[] headers, byte[] responseBody, Throwable error);

    void sendRetryMessage(int retryCount);

    void setRequestUri(URI requestUri);

    void setRequestHeaders(Header[] requestHeaders);

    boolean isSynchronous();

    void setSynchronous(boolean synchronous);

    void onPreProcessResponse(ResponseListener instance, HttpResponse response);

    void onPostProcessResponse(ResponseListener instance, HttpResponse response);
}
