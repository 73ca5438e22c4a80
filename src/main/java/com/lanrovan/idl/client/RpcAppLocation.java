/*
 * Static registry of base URLs by app name, with a default returned for any name that was never
 * set; trailing slashes are removed when stored.
 */
package com.lanrovan.idl.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RpcAppLocation {

    /**
     * ConcurrentHashMap rejects null keys and values, so set with a null appName or baseUrl throws
     * NullPointerException.
     */
    private static final Map<String, String> locations = new ConcurrentHashMap<String, String>();

    private static volatile String defaultLocation;

    public static void set(String appName, String baseUrl) {
        locations.put(appName, trim(baseUrl));
    }

    public static void setDefault(String baseUrl) {
        defaultLocation = trim(baseUrl);
    }

    public static String get(String appName) {
        String url = locations.get(appName);
        return url != null ? url : defaultLocation;
    }

    /**
     * Only one trailing slash is removed: "a//" becomes "a/".
     */
    private static String trim(String url) {
        return url != null && url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
