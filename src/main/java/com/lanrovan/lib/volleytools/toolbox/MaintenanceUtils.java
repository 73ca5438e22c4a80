/*
 * Recognises a maintenance answer inside a Volley ServerError and extracts its notice text.
 * isMaintenance needs a response, status 503 and the header present with any value.
 * getMaintenanceContent checks neither the status nor the header's presence.
 */
package com.lanrovan.lib.volleytools.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.ServerError;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * A server under maintenance answers 503 with an "X-Maintenance" header; the notice is the body,
 * or the header's value when the body is empty.
 */
public class MaintenanceUtils {

    public static final String HEADER = "X-Maintenance";

    public static boolean isMaintenance(ServerError error) {
        NetworkResponse response = error.networkResponse;
        return response != null && response.statusCode == 503 && header(response) != null;
    }

    public static String getMaintenanceContent(ServerError error) {
        NetworkResponse response = error.networkResponse;
        if (response == null) {
            return null;
        }
        if (response.data != null && response.data.length > 0) {
            // A non-empty body is decoded as UTF-8 and wins over the header.
            return new String(response.data, Charset.forName("UTF-8"));
        }
        return header(response);
    }

    private static String header(NetworkResponse response) {
        if (response.headers == null) {
            return null;
        }
        // Header names are matched ignoring case, so x-maintenance also counts; the first match
        // wins.
        for (Map.Entry<String, String> entry : response.headers.entrySet()) {
            if (HEADER.equalsIgnoreCase(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }
}
