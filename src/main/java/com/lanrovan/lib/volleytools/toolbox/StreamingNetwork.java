/*
 * Carries out Volley requests over HttpURLConnection, one connection per attempt. performRequest
 * opens the connection with the request's timeout and headers, writeBody picks the HTTP method and
 * sends any body, and then the status decides the outcome. A non-2xx answer becomes
 * AuthFailureError or ServerError. A DownloadRequest's body goes through download into its file,
 * and any other body is read whole by readAll. A socket timeout hands the choice to the request's
 * retry policy and loops for another attempt, while other I/O failures end the request; each
 * attempt's connection is disconnected in the finally block.
 */
package com.lanrovan.lib.volleytools.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.Network;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Volley's network for VolleyTools: writes a MultiPartRequest's entity as it goes (so upload
 * progress follows the bytes sent), and streams a DownloadRequest's body into its target file,
 * appending to it on a 206 answer when resuming. A download answers with the file's path as UTF-8 text.
 */
public class StreamingNetwork implements Network {

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        // Only the SocketTimeoutException branch falls through to another pass; every other path
        // returns or throws. Under Volley's RetryPolicy contract, retry throws the given error
        // once no attempt is left, and that is what ends the loop.
        while (true) {
            HttpURLConnection connection = null;
            // Stays -1 until getResponseCode succeeds, so the IOException handler can tell a
            // failure before any answer from one that came after it.
            int status = -1;
            try {
                connection = open(request);
                writeBody(connection, request);
                status = connection.getResponseCode();
                Map<String, String> headers = new HashMap<String, String>();
                // HttpURLConnection lists the status line under a null key, so the null check
                // drops it. For a repeated header only the first value is kept, since
                // NetworkResponse takes one string per name.
                for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                    if (header.getKey() != null && !header.getValue().isEmpty()) {
                        headers.put(header.getKey(), header.getValue().get(0));
                    }
                }
                // Anything outside 200–299 is an error, with its body taken from the error stream;
                // readAll turns a null error stream into an empty array. 401 and 403 raise
                // AuthFailureError, and every other status raises ServerError.
                if (status < 200 || status > 299) {
                    NetworkResponse error = new NetworkResponse(status, readAll(connection.getErrorStream()), headers, false);
                    if (status == HttpURLConnection.HTTP_UNAUTHORIZED || status == HttpURLConnection.HTTP_FORBIDDEN) {
                        throw new AuthFailureError(error);
                    }
                    throw new ServerError(error);
                }
                byte[] data;
                if (request instanceof DownloadRequest) {
                    data = download((DownloadRequest) request, connection, status);
                    // The body is the target's absolute path, not the file's bytes. The server's
                    // Content-Type is overwritten with UTF-8 text so the response parses back into
                    // that path.
                    headers.put("Content-Type", "text/plain; charset=UTF-8");
                } else {
                    data = readAll(connection.getInputStream());
                }
                return new NetworkResponse(status, data, headers, false);
            } catch (SocketTimeoutException e) {
                // If the policy allows another try, the loop reopens the connection. open reads
                // getTimeoutMs again, so a policy that lengthens the timeout applies to the next
                // attempt.
                request.getRetryPolicy().retry(new TimeoutError());
            } catch (IOException e) {
                // A status still at -1 means no response code was read (the failure came while
                // connecting or sending), and this is reported as NoConnectionError. A failure
                // after the status, such as while reading the body or writing a download, becomes
                // NetworkError.
                if (status == -1) {
                    throw new NoConnectionError(e);
                }
                throw new NetworkError(e);
            } catch (IllegalStateException e) {
                throw new NetworkError(e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    /**
     * Returns the connection not yet connected. One value serves as both the connect and the read
     * timeout, and a null header map adds no headers. An AuthFailureError from getHeaders is not
     * caught in performRequest and goes straight to the caller.
     */
    private static HttpURLConnection open(Request<?> request) throws IOException, AuthFailureError {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        int timeout = request.getTimeoutMs();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        Map<String, String> headers = request.getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }
        }
        return connection;
    }

    /**
     * Must run before getResponseCode, because the method, the streaming mode and the output all
     * have to be set before the connection opens. A MultiPartRequest always takes the with-body
     * method, so DEPRECATED_GET_OR_POST becomes POST even when its entity is null, and in that
     * case nothing is written.
     */
    private static void writeBody(HttpURLConnection connection, Request<?> request) throws IOException, AuthFailureError {
        if (request instanceof MultiPartRequest) {
            UploadMultipartEntity entity = ((MultiPartRequest<?>) request).getMultipartEntity();
            connection.setRequestMethod(method(request, true));
            if (entity == null) {
                return;
            }
            connection.setDoOutput(true);
            connection.addRequestProperty("Content-Type", request.getBodyContentType());
            long length = entity.getContentLength();
            // A length of 0 or more sends a fixed Content-Length, while a negative length falls
            // back to chunked transfer in 4096-byte chunks. Either mode keeps HttpURLConnection
            // from buffering the whole entity in memory first.
            if (length >= 0) {
                connection.setFixedLengthStreamingMode(length);
            } else {
                connection.setChunkedStreamingMode(4096);
            }
            OutputStream out = connection.getOutputStream();
            entity.writeTo(out);
            out.close();
            return;
        }
        // For other requests the method follows whether getBody returned anything, and the body is
        // written only when it exists and the method is not GET. For example,
        // DEPRECATED_GET_OR_POST with a body sends POST and writes it; with no body it sends GET
        // and writes nothing.
        byte[] body = request.getBody();
        connection.setRequestMethod(method(request, body != null));
        if (body != null && request.getMethod() != Request.Method.GET) {
            connection.setDoOutput(true);
            connection.addRequestProperty("Content-Type", request.getBodyContentType());
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
        }
    }

    /**
     * DEPRECATED_GET_OR_POST depends on hasBody, and any constant not listed, GET included, falls
     * to "GET".
     */
    private static String method(Request<?> request, boolean hasBody) {
        switch (request.getMethod()) {
            case Request.Method.DEPRECATED_GET_OR_POST:
                return hasBody ? "POST" : "GET";
            case Request.Method.POST:
                return "POST";
            case Request.Method.PUT:
                return "PUT";
            case Request.Method.DELETE:
                return "DELETE";
            case Request.Method.HEAD:
                return "HEAD";
            case Request.Method.OPTIONS:
                return "OPTIONS";
            case Request.Method.TRACE:
                return "TRACE";
            default:
                return "GET";
        }
    }

    /**
     * Appends only when the request asked to resume and the server answered 206; a 200 answer to a
     * resume rewrites the file from its start. Example: with 1,000 bytes on disk and a 206
     * carrying Content-Length 3,000, total is 4,000 and progress starts from 1,000, ending at
     * (4000, 4000). An unknown length (-1) makes total -1.
     */
    private static byte[] download(DownloadRequest request, HttpURLConnection connection, int status) throws IOException {
        File target = new File(request.getTarget());
        boolean append = request.isResume() && status == HttpURLConnection.HTTP_PARTIAL;
        long done = append ? target.length() : 0;
        long length = connection.getContentLength();
        long total = length < 0 ? -1 : done + length;
        // A bare file name has no parent and skips this step; a folder that cannot be made
        // surfaces as an IOException from FileOutputStream.
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        InputStream in = connection.getInputStream();
        OutputStream out = new FileOutputStream(target, append);
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                request.onDownloadProgress(done, total);
            }
        } finally {
            // Both streams close even when a read or write fails, and the file keeps whatever was
            // already written.
            out.close();
            in.close();
        }
        return target.getAbsolutePath().getBytes(Charset.forName("UTF-8"));
    }

    /**
     * A null stream, which getErrorStream can return, yields an empty array; any other stream is
     * read to its end and closed.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
