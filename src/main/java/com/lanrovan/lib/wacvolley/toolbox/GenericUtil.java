/*
 * Finds by reflection which result type a listener class binds Response.Listener to.
 */
package com.lanrovan.lib.wacvolley.toolbox;

import com.android.volley.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the result type a response listener class was declared with.
 */
public final class GenericUtil {
    private GenericUtil() {
    }

    /** The T of the Response.Listener&lt;T&gt; the class (or a superclass) implements, or null. */
    public static Type genGenericInterface(Class<?> cls) {
        // Walks the class and its superclasses, checking only the interfaces each one declares
        // directly; for example, a class declaring implements Response.Listener<String> gives
        // String. A raw Listener, or one reached only through another interface, is not found.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == Response.Listener.class) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
        }
        return null;
    }
}
