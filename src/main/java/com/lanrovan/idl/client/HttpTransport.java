/*
 * Wraps one shared OkHttpClient for synchronous and queued HTTP calls. builder starts a request
 * for a URL, and ask sends it.
 */
package com.lanrovan.idl.client;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * okHttp 底层封装
 */
public class HttpTransport {

    /**
     * Shared by every call; the static block sets a 10-second connect timeout and a 20-second read
     * timeout for all requests.
     */
    private static OkHttpClient mOkHttp = new OkHttpClient();

    static {
        mOkHttp.setConnectTimeout(10, TimeUnit.SECONDS);
        mOkHttp.setReadTimeout(20, TimeUnit.SECONDS);
    }

    private HttpTransport(){

    }

    public static Response ask(Request request) throws IOException {
        return mOkHttp.newCall(request).execute();
    }

    /**
     * Runs asynchronously; the result reaches the OkHttp callback on the client's own threads.
     */
    public static void ask(Request request, com.squareup.okhttp.Callback callback){
        mOkHttp.newCall(request).enqueue(callback);
    }

    public static Request.Builder builder(String urlString)  {
        Request.Builder builder = new Request.Builder();
        builder.url(urlString);
        return builder;
    }

}
