/*
 * Not synchronized: adding a filter while a pass walks the same list makes the ArrayList iterator
 * throw ConcurrentModificationException.
 */
package com.lanrovan.idl.client;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters run in the order added: the before-filters ahead of writing the body, the after-filters
 * once body and sign are set.
 */
public class RequestFilterChain {

    /**
     * Two separate lists, so a filter added as before never runs in the after pass; adding one
     * twice runs it twice.
     */
    private final List<RequestFilter> before = new ArrayList<RequestFilter>();
    private final List<RequestFilter> after = new ArrayList<RequestFilter>();

    public void addBefore(RequestFilter filter) {
        before.add(filter);
    }

    public void addAfter(RequestFilter filter) {
        after.add(filter);
    }

    /**
     * Each filter sees the changes made by the earlier ones, since they all receive the same
     * context.
     */
    public void filterBefore(RequestContext context) {
        for (RequestFilter filter : before) {
            filter.filter(context);
        }
    }

    public void filterAfter(RequestContext context) {
        for (RequestFilter filter : after) {
            filter.filter(context);
        }
    }
}
