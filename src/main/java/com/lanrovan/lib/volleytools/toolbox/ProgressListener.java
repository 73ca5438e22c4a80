/*
 * Callback reporting a request's transferred byte count against its total size.
 */
package com.lanrovan.lib.volleytools.toolbox;

import com.android.volley.Request;

public interface ProgressListener<T> {

    void onProgress(Request<T> request, long transferredBytes, long totalSize);
}
