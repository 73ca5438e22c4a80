/*
 * Builds a new dynamic proxy on each call, routing every interface method to an RpcCall bound to
 * one app name.
 */
package com.lanrovan.idl.client;

import java.lang.reflect.Proxy;

public class ServiceFactory {

    public static <T> T get(Class<T> service) {
        return get(service, appNameOf(service));
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> service, String appName) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new RpcCall(appName));
    }

    /**
     * Takes the third dotted segment when there are more than three, so a.b.c.d.E gives c; shorter
     * names give null.
     */
    static String appNameOf(Class<?> service) {
        String[] parts = service.getName().split("\\.");
        return parts.length > 3 ? parts[2] : null;
    }
}
