/*
 * Implementations encode call arguments to bytes and decode bytes into a reflective Type.
 */
package com.lanrovan.pack.factory;

import java.lang.reflect.Type;

/**
 * One body format: arguments to bytes, bytes to a typed value.
 */
public interface Cast {

    byte[] cast(Object[] args, boolean single) throws Exception;

    Object cast(byte[] data, Type type) throws Exception;
}
