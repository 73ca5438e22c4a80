/*
 * One step run by RequestFilterChain on the shared request context.
 */
package com.lanrovan.idl.client;

public interface RequestFilter {

    void filter(RequestContext context);
}
