/*
 * Turns server results and Volley failures into Observable outcomes and readable errors. The two
 * filter methods check a decoded status object. They emit either the payload or a VolleyError
 * whose message comes from the server or from a localized string read through the app context, and
 * they always end with onCompleted. mapFriendlyError replaces network exception types with
 * localized messages.
 */
package com.lanrovan.lib.extension.remote.protocol.msgpack;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lanrovan.lib.volleytools.toolbox.MaintenanceUtils;

import org.apache.http.HttpStatus;

import unnamed.Action1;
import unnamed.AppContextHolder;
import unnamed.CommonStrings;
import unnamed.Observable;
import unnamed.ResponseStatus2;
import unnamed.Subscriber;

public class ResultHelper {

    private ResultHelper() {
    }

    public static <T> Observable<T> filterUnSucceed(final ResponseStatus2 status, final T result) {
        return Observable.create(new Action1<Subscriber>() {
            @Override
            public void call(Subscriber subscriber) {
                // Both status and result must be non-null. Otherwise the server_response_is_null
                // error is sent without looking at the code.
                if (status != null && result != null) {
                    if (status.responseCode == HttpStatus.SC_OK) {
                        subscriber.onNext(result);
                    } else if (!TextUtils.isEmpty(status.responseInfo)) {
                        subscriber.onError(new VolleyError(status.responseInfo));
                    } else {
                        subscriber.onError(new VolleyError(AppContextHolder.getContext().getString(CommonStrings.server_response_code_error)));
                    }
                } else {
                    subscriber.onError(new VolleyError(AppContextHolder.getContext().getString(CommonStrings.server_response_is_null)));
                }
                // Completion follows both the value path and the error paths.
                subscriber.onCompleted();
            }
        });
    }

    public static <T> Observable<T> filterUnSucceedAfterMerge(final ResponseStatus2 status, final T lastResult, final T result) {
        return Observable.create(new Action1<Subscriber>() {
            @Override
            public void call(Subscriber subscriber) {
                // result must be non-null even for a 304, where lastResult is what gets emitted,
                // and lastResult itself is not checked.
                if (status != null && result != null) {
                    if (status.responseCode == HttpStatus.SC_OK) {
                        subscriber.onNext(result);
                    } else if (status.responseCode == HttpStatus.SC_NOT_MODIFIED) {
                        subscriber.onNext(lastResult);
                    } else if (!TextUtils.isEmpty(status.responseInfo)) {
                        subscriber.onError(new VolleyError(status.responseInfo));
                    } else {
                        subscriber.onError(new VolleyError(AppContextHolder.getContext().getString(CommonStrings.server_response_code_error)));
                    }
                } else {
                    subscriber.onError(new VolleyError(AppContextHolder.getContext().getString(CommonStrings.server_response_is_null)));
                }
                subscriber.onCompleted();
            }
        });
    }

    public static VolleyError mapFriendlyError(VolleyError rawError) {
        VolleyError mappedError = null;
        // A null input gives null, and any VolleyError subclass not listed below is returned
        // unchanged.
        if (rawError != null) {
            if (rawError instanceof TimeoutError) {
                mappedError = new VolleyError(AppContextHolder.getContext().getString(CommonStrings.server_connect_timeout));
            } else if (rawError instanceof AuthFailureError) {
                // The auth cases keep the AuthFailureError type and replace only its message,
                // while the other cases become plain VolleyError.
                mappedError = new AuthFailureError(AppContextHolder.getContext().getString(CommonStrings.server_auth_failed));
            } else if (rawError instanceof ServerError) {
                ServerError serverError = (ServerError) rawError;
                // When the maintenance check recognizes a server error, its maintenance text
                // becomes the message in place of the generic server error text.
                if (MaintenanceUtils.isMaintenance(serverError)) {
                    mappedError = new VolleyError(MaintenanceUtils.getMaintenanceContent(serverError));
                } else {
                    mappedError = new VolleyError(AppContextHolder.getContext().getString(CommonStrings.server_error_response));
                }
            } else if (rawError instanceof NoConnectionError) {
                // In Volley, NoConnectionError extends NetworkError, so this branch must stay
                // ahead of the NetworkError branch or it would never be reached. A message that
                // contains "No authentication" is treated as an auth failure.
                if (rawError.getMessage() != null && rawError.getMessage().contains("No authentication")) {
                    mappedError = new AuthFailureError(AppContextHolder.getContext().getString(CommonStrings.server_auth_failed));
                } else {
                    mappedError = new VolleyError(AppContextHolder.getContext().getString(CommonStrings.server_connect_failed));
                }
            } else if (rawError instanceof NetworkError) {
                mappedError = new VolleyError(AppContextHolder.getContext().getString(CommonStrings.server_connect_failed));
            } else if (rawError instanceof ParseError) {
                mappedError = new VolleyError(AppContextHolder.getContext().getString(CommonStrings.server_parse_response_failed));
            } else {
                mappedError = rawError;
            }
        }

        return mappedError;
    }
}
