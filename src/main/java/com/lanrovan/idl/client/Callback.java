/*
 * Because it extends RequestContext, the callback object itself can be handed to
 * RequestFilter.filter.
 */
package com.lanrovan.idl.client;

import com.lanrovan.idl.service.ResultError;

import java.lang.reflect.Type;

/**
 * The last argument of every service method: carries the call's context and filters, and
 * receives the result (of getType()) or the error.
 */
public interface Callback<T> extends RequestContext {

    RequestFilterChain getRequestFilterChain();

    void addBeforeFiler(RequestFilter filter);

    void addAfterFiler(RequestFilter filter);

    /**
     * Reports T at run time, since erasure hides the type argument from reflection on the generic
     * parameter.
     */
    Type getType();

    void caught(ResultError error, Throwable throwable);

    void onSuccess(T result);

    boolean isCancel();

    void cancel();
}
