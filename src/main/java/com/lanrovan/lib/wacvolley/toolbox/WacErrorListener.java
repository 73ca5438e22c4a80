/*
 * Adapts Volley's error callback so that subclasses receive a WacError; an error that already is
 * one is passed on without wrapping it again.
 */
package com.lanrovan.lib.wacvolley.toolbox;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error listener that hands every error on as a {@link WacError}.
 */
public abstract class WacErrorListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
        onErrorResponse(error instanceof WacError ? (WacError) error : new WacError(error));
    }

    public abstract void onErrorResponse(WacError error);
}
