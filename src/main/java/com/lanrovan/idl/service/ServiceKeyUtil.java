/*
 * Constants and one helper for building service paths from interface names.
 */
package com.lanrovan.idl.service;

/**
 * Pieces of a service URL: base + PATH_START + app + PATH_SEP + domain + PATH_SEP + method.
 */
public class ServiceKeyUtil {

    public static final String PATH_START = "/r/";

    public static final String PATH_SEP = "/";

    /** "UserAccountIService" gives "userAccount". */
    public static String getServiceDomainFromClass(String simpleName) {
        String name = simpleName;
        // Only a trailing IService is cut; "IServiceFoo" keeps its name and gives "iServiceFoo".
        if (name.endsWith("IService")) {
            name = name.substring(0, name.length() - "IService".length());
        }
        // The empty check guards charAt(0) when the name was exactly "IService".
        return name.isEmpty() ? name : Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
