/*
 * Sends GET and form POST requests with Apache HttpClient and reports each request's progress to a
 * ResponseListener. get and post build the request. send gives the listener the URI and the sync
 * mode, then either runs execute on the caller's thread or submits it to a shared cached thread
 * pool. execute makes the attempts, and each attempt builds a fresh client whose https sockets
 * come from the TLS factory, so no connection is reused across attempts. The setters only store
 * fields that execute reads while it runs, so configure the client before sending.
 */
package unnamed;

import android.content.Context;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.socket.LayeredConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * The finance SDK's HTTP client: runs a request on a background thread (or at once when
 * synchronous), retries an I/O failure, and tells a ResponseListener start, response and finish.
 */
public class HttpClient2 {

    /**
     * Shared by every instance. A cached pool adds a thread for each concurrent request and reuses
     * idle ones, so requests are never queued behind a limit.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * https through the platform's TLS: httpclient's own SSLConnectionSocketFactory can't start where the
     * framework's older org.apache.http.conn.ssl classes come first (NoSuchFieldError INSTANCE).
     */
    private static final LayeredConnectionSocketFactory TLS = new LayeredConnectionSocketFactory() {
        @Override
        public Socket createSocket(HttpContext context) {
            return new Socket();
        }

        @Override
        public Socket connectSocket(int timeout, Socket socket, HttpHost host, InetSocketAddress remote,
                                    InetSocketAddress local, HttpContext context) throws IOException {
            // A plain TCP connect comes first, with the connect timeout, and the TLS handshake is
            // then layered on that same socket.
            socket = PlainConnectionSocketFactory.getSocketFactory().connectSocket(timeout, socket, host, remote, local, context);
            return createLayeredSocket(socket, host.getHostName(), remote.getPort(), context);
        }

        @Override
        public Socket createLayeredSocket(Socket socket, String target, int port, HttpContext context) throws IOException {
            // autoClose is true, so closing the SSL socket also closes the plain socket under it.
            // Trust decisions come from the platform's default trust store.
            SSLSocket ssl = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault()).createSocket(socket, target, port, true);
            // The handshake must finish before the session exists for the host name check below.
            ssl.startHandshake();
            // A socket from SSLSocketFactory does not check the host name by itself, so it is
            // checked here. On a mismatch the socket is closed before throwing, so the connection
            // is not left open.
            if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(target, ssl.getSession())) {
                ssl.close();
                throw new SSLPeerUnverifiedException("host name does not match: " + target);
            }
            return ssl;
        }
    };

    private HttpClientConfig config;
    /**
     * Extra attempts after a failure. 0 means one attempt; 2 means up to three.
     */
    private int retries;
    /**
     * Pause in milliseconds before each retry, never before the first attempt.
     */
    private int retryDelay;
    /**
     * Connect and read timeout in milliseconds, applied to each attempt separately. The default is
     * 20 seconds.
     */
    private int timeout = 20000;
    /**
     * When true, send runs the request on the calling thread and returns only after the finish
     * message.
     */
    private boolean synchronous;

    public void setConfig(HttpClientConfig config) {
        this.config = config;
    }

    public void setRetryPolicy(int retries, int delayMillis) {
        this.retries = retries;
        this.retryDelay = delayMillis;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setSynchronous(boolean synchronous) {
        this.synchronous = synchronous;
    }

    public RequestHandle get(Context context, String url, ResponseListener listener) {
        return send(new HttpGet(url), listener);
    }

    public RequestHandle post(String url, RequestParams params, ResponseListener listener) {
        HttpPost post = new HttpPost(url);
        try {
            // Building the body can fail before any network work. The listener then gets failure
            // and finish at once, with no start message, and the handle holds no future.
            post.setEntity(params.toEntity());
        } catch (IOException e) {
            listener.sendFailureMessage(0, null, null, e);
            listener.sendFinishMessage();
            return new RequestHandle(null);
        }
        return send(post, listener);
    }

    /**
     * Reads the entity to its end so its connection can be released. Read errors are swallowed.
     */
    public static void consumeEntity(HttpEntity entity) {
        try {
            EntityUtils.consume(entity);
        } catch (IOException ignored) {
        }
    }

    private RequestHandle send(final HttpUriRequest request, final ResponseListener listener) {
        // The listener must know the URI and the mode before execute begins sending it messages.
        listener.setRequestUri(request.getURI());
        listener.setSynchronous(synchronous);
        Runnable run = new Runnable() {
            @Override
            public void run() {
                execute(request, listener);
            }
        };
        if (synchronous) {
            // Every listener callback then happens on the caller's thread, and the handle has no
            // future to cancel.
            run.run();
            return new RequestHandle(null);
        }
        // Cancelling this future with interruption stops further retries, because the loop checks
        // the interrupt flag and an interrupted sleep breaks out of it.
        return new RequestHandle(EXECUTOR.submit(run));
    }

    void execute(HttpUriRequest request, ResponseListener listener) {
        listener.sendStartMessage();
        RequestConfig rc = RequestConfig.custom().setConnectTimeout(timeout).setSocketTimeout(timeout).build();
        // With no config the User-Agent is a fixed default; with one it is the app's package name.
        request.setHeader("User-Agent", config == null ? "finance-sdk" : config.userAgent());
        IOException last = null;
        // Runs at most retries + 1 times. For example, retries 2 gives attempts 0, 1 and 2. An
        // interrupt ends the loop early, and the last failure, if any, is still reported.
        for (int attempt = 0; attempt <= retries && !Thread.currentThread().isInterrupted(); attempt++) {
            if (attempt > 0) {
                listener.sendRetryMessage(attempt);
                try {
                    // If the sleep is interrupted, the loop breaks with last still holding the
                    // previous IOException, so that failure is still sent.
                    Thread.sleep(retryDelay);
                } catch (InterruptedException e) {
                    break;
                }
            }
            // try-with-resources closes the client, and its connection, right after the listener's
            // hooks return. The listener must therefore read the body inside handleResponse.
            try (CloseableHttpClient client = HttpClients.custom().setDefaultRequestConfig(rc).setSSLSocketFactory(TLS).build()) {
                HttpResponse response = client.execute(request);
                listener.setRequestHeaders(request.getAllHeaders());
                listener.onPreProcessResponse(listener, response);
                listener.handleResponse(response);
                listener.onPostProcessResponse(listener, response);
                // Clearing last marks success, so no failure message follows.
                last = null;
                break;
            } catch (IOException e) {
                // Only IOException counts as a retryable failure. Other exceptions propagate out
                // of execute.
                last = e;
            }
        }
        if (last != null) {
            // Status 0 and null headers and body mark a failure that produced no HTTP response.
            listener.sendFailureMessage(0, null, null, last);
        }
        // Finish comes after either outcome, as the last message.
        listener.sendFinishMessage();
    }
}
