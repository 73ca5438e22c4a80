/*
 * Uploads one image file as a multipart POST to the URL in UploadParams2 and reports start,
 * success or error to a callback. upload builds the request with a token part and a JPEG image
 * part, fires onUploadStart, and queues it on VolleyTools' heavy-traffic queue. UploadParser
 * passes the raw response bytes to UploadResponseListener2, and UploadErrorListener2 handles
 * failures. setCallback must run before upload, because upload and both listeners read
 * callbackRef.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.lanrovan.lib.volleytools.VolleyTools;
import com.lanrovan.lib.volleytools.builder.MultiPartRequestBuilder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class ImageUploader2 {

    private Request<byte[]> request;
    private Context context;
    private String uploadTag = "upload";

    /**
     * Held weakly so that a pending upload does not keep the callback alive. Once the callback is
     * collected, events are dropped.
     */
    WeakReference<UploadCallback> callbackRef;

    public ImageUploader2(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setCallback(UploadCallback callback) {
        callbackRef = new WeakReference<>(callback);
    }

    public void upload(UploadParams2 params, String path) {


        MultiPartRequestBuilder<byte[]> requestBuilder = new MultiPartRequestBuilder<>();
        requestBuilder.setResponseListener(new UploadResponseListener2(this))
                .setMethod(Request.Method.POST)
                .setUrl(params.getUploadUrl())
                .setErrorListener(new UploadErrorListener2(this))
                .addPart("token", params.getToken())
                .setHeaders(new HashMap<String, String>())
                .addPart("image", new File(path), null, "image/jpeg")
                .setParser(new UploadParser(this));
        request = requestBuilder.build();

        UploadCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onUploadStart();
        }

        // The tag lets pending uploads be cancelled together through the queue's cancelAll.
        request.setTag(uploadTag);
        VolleyTools.getHeavyTrafficQueue().add(request);
    }

}
