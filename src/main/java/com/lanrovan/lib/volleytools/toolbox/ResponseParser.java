/*
 * Turns a raw network response into a typed result or error.
 */
package com.lanrovan.lib.volleytools.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

public interface ResponseParser<T> {

    Response<T> parse(NetworkResponse response);
}
