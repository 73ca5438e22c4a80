/*
 * Each call names its request, so one listener can follow several.
 */
package com.lanrovan.lib.wacvolley.toolbox;

import com.android.volley.Request;

/**
 * Progress of a request's upload or download, in bytes.
 */
public interface ProgressListener<T> {
    void onProgress(Request<T> request, long transferredBytes, long totalSize);
}
