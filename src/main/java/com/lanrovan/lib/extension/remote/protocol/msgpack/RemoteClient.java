/*
 * Sends a MessagePack-encoded POST through Volley's default request queue and exposes the reply as
 * an Observable. sealMsgPackRx wraps the work in an action that, when run for a subscriber, calls
 * msgPackRequestBuilder to encode the body and configure the request, then enqueues it. The two
 * listener classes pass Volley's success or failure to that subscriber and complete it, and errors
 * go through ResultHelper.mapFriendlyError first.
 */
package com.lanrovan.lib.extension.remote.protocol.msgpack;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrovan.lib.volleytools.VolleyTools;
import com.lanrovan.lib.volleytools.builder.ByteArrayRequestBuilder;

import java.util.Map;

import unnamed.Action1;
import unnamed.Assertions;
import unnamed.DebugLog;
import unnamed.MessagePackHolder2;
import unnamed.Observable;
import unnamed.Schedulers;
import unnamed.Subscriber;

public class RemoteClient {
    protected static final String CONTENT_TYPE_MSGPACK = "application/x-msgpack";//MessagePack内容格式

    /**
     * 请求头
     */
    protected Map<String, String> getHeaders() {
        // The base class sends no headers, and subclasses override this to add them. It is called
        // once for the debug log and again when msgPackRequestBuilder builds the request.
        return null;
    }


    protected <T> Observable<T> sealMsgPackRx(final Object data, final String url, final Class<T> clazz) {
        // This check runs when the Observable is created, not when its action runs.
        Assertions.check(data != null, "Request to path:" + url + " the result data can't be null!");

        if (DebugLog.enabled) {
            DebugLog.debug(RemoteClient.class.getSimpleName(), "request url:" + url);
            DebugLog.debug(RemoteClient.class.getSimpleName(), "request headers:" + getHeaders());
        }

        return Observable.create(new Action1<Subscriber>() {
            @Override
            public void call(Subscriber subscriber) {
                // The same error listener handles both the serialization failure below and later
                // Volley errors, so both reach the subscriber through mapFriendlyError. Example: a
                // failed write arrives as an IllegalStateException wrapped in a plain VolleyError,
                // and mapFriendlyError passes it on unchanged.
                RxErrorListener errorListener = new RxErrorListener(subscriber);
                ByteArrayRequestBuilder<T> builder;
                try {
                    builder = msgPackRequestBuilder(clazz, data, url, new RxResponseListener<T>(subscriber), errorListener);
                } catch (IllegalStateException e) {
                    // A body that can't be written reaches the subscriber as the request's error.
                    errorListener.onErrorResponse(new VolleyError(e));
                    return;
                }
                Request request = builder.build();
                VolleyTools.getDefaultRequestQueue().add(request);
            }
        }).subscribeOn(Schedulers.defaultScheduler()).observeOn(Schedulers.defaultScheduler());
    }

    final <T> ByteArrayRequestBuilder<T> msgPackRequestBuilder(final Class<T> clazz, final Object data, final String url, Response.Listener<T> responseListener, Response.ErrorListener errorListener) {
        ByteArrayRequestBuilder<T> builder = new ByteArrayRequestBuilder<T>();
        byte[] bodyData = null;
        try {
            if (DebugLog.enabled) {
                DebugLog.debug(RemoteClient.class.getSimpleName(), "request content:" + (data != null ? data : "null"));
            }
            // Any Throwable from encoding is rethrown as an IllegalStateException that carries the
            // url, which sealMsgPackRx catches and reports. The debug log above prints the object
            // before it is encoded.
            bodyData = MessagePackHolder2.getMessagePack().write(data);
        } catch (Throwable ex) {
            throw new IllegalStateException("Failed to serialize request body for path:" + url, ex);
        }
        // Every request is a POST with the MessagePack content type, and MsgPackResponseParser
        // decodes its reply into clazz.
        builder.setBody(bodyData)
                .setBodyContentType(CONTENT_TYPE_MSGPACK)
                .setUrl(url)
                .setMethod(Request.Method.POST)
                .setErrorListener(errorListener)
                .setResponseListener(responseListener)
                .setParser(new MsgPackResponseParser<T>(clazz))
                .setHeaders(getHeaders());
        return builder;
    }

    public static class RxErrorListener implements Response.ErrorListener {
        private final Subscriber subscriber;

        public RxErrorListener(Subscriber subscriber) {
            this.subscriber = subscriber;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            if (DebugLog.enabled) {
                DebugLog.errorWithCause(RemoteClient.class.getSimpleName(), "request failed", error);
            }
            // onCompleted follows onError, so the subscriber gets the mapped error and then
            // completion.
            subscriber.onError(ResultHelper.mapFriendlyError(error));
            subscriber.onCompleted();
        }
    }

    public static class RxResponseListener<T> implements Response.Listener<T> {
        private final Subscriber<? super T> subscriber;

        public RxResponseListener(Subscriber<? super T> subscriber) {
            this.subscriber = subscriber;
        }

        @Override
        public void onResponse(T response) {
            if (DebugLog.enabled) {
                DebugLog.debug(RemoteClient.class.getSimpleName(), "response:" + (response != null ? response : "null"));
            }
            // One response gives exactly one onNext, whose value may be null, and then completion.
            subscriber.onNext(response);
            subscriber.onCompleted();
        }
    }

}
