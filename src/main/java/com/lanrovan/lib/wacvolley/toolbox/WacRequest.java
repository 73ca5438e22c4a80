/*
 * Base for the requests here. It holds a header map that addHeader and addHeaders fill before
 * dispatch and that getHeaders hands to Volley. It routes errors to a WacErrorListener.
 */
package com.lanrovan.lib.wacvolley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Base request whose errors go to a {@link WacErrorListener} and which carries extra headers.
 * Subclasses parse the response and deliver the result.
 */
public abstract class WacRequest<T> extends Request<T> {
    private final Map<String, String> headers = new HashMap<>();

    public WacRequest(int method, String url, WacErrorListener errorListener) {
        super(method, url, errorListener);
    }

    public void addHeader(String key, String value) {
        // Null values are skipped, and an existing key is overwritten.
        if (value != null) {
            headers.put(key, value);
        }
    }

    public void addHeaders(Map<String, String> more) {
        if (more != null) {
            // Entries of the given map are copied as they are, null values included.
            headers.putAll(more);
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        // Returns the live map, not a copy.
        return headers;
    }

    /** Base step of parsing: the subclass builds the result; here nothing is parsed. */
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        return null;
    }
}
