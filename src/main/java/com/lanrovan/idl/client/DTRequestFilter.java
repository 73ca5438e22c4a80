/*
 * Immutable after construction, so one instance can sit in several chains and set the same dt
 * value each time.
 */
package com.lanrovan.idl.client;

/**
 * Names the body's format in the "dt" header (see CastFactory).
 */
public class DTRequestFilter implements RequestFilter {

    private final String dt;

    public DTRequestFilter(String dt) {
        this.dt = dt;
    }

    @Override
    public void filter(RequestContext context) {
        context.getRequestBuilder().header("dt", dt);
    }
}
