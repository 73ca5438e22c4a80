/*
 * Wraps any VolleyError so that error listeners get a user-facing message from string resources,
 * chosen by the wrapped error's class. The wrapped error stays available through getError and as
 * the cause. Its network response is kept on this error too.
 */
package com.lanrovan.lib.wacvolley.toolbox;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lanrovan.lib.wacvolley.R;
import com.lanrovan.lib.wacvolley.VolleyTools;

/**
 * A Volley error with a message fit to show the user: the kind of failure (offline, timeout,
 * auth, parse, server) or, for other errors, their own message.
 */
public class WacError extends VolleyError {
    private final VolleyError error;

    public WacError(VolleyError error) {
        super(error.networkResponse);
        initCause(error);
        this.error = error;
    }

    public VolleyError getError() {
        return error;
    }

    @Override
    public String getMessage() {
        int res;
        // Checks run in this order, so a subclass hits the first branch it matches;
        // NoConnectionError, a NetworkError subclass, shows the offline text.
        if (error instanceof NetworkError) {
            res = R.string.wac_offline_error;
        } else if (error instanceof TimeoutError) {
            res = R.string.wac_timeout_error;
        } else if (error instanceof AuthFailureError) {
            res = R.string.wac_auth_error;
        } else if (error instanceof ParseError) {
            res = R.string.wac_parse_error;
        } else if (error instanceof ServerError) {
            res = R.string.wac_service_error;
        } else if (!TextUtils.isEmpty(error.getMessage())) {
            return error.getMessage();
        } else {
            res = R.string.wac_volley_error;
        }
        Context context = VolleyTools.getContext();
        // Before VolleyTools.init there is no Context, so the wrapped error's toString is returned
        // instead of a resource string.
        return context == null ? error.toString() : context.getString(res);
    }
}
