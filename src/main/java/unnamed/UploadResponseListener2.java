/*
 * Passes the uploaded response bytes to the uploader's callback while that weakly held callback
 * still exists.
 */
package unnamed;

import com.android.volley.Response;

class UploadResponseListener2 implements Response.Listener<byte[]> {

    final ImageUploader2 uploader;

    UploadResponseListener2(ImageUploader2 uploader){
        this.uploader = uploader;
    }

    @Override
    public void onResponse(byte[] response) {
        handleResult(response);
    }

    public void handleResult(byte[] response) {
        // If the weak reference has been cleared, the result goes unreported.
        UploadCallback callback = uploader.callbackRef.get();
        if (callback != null) {
            callback.onUploadSuccess(response);
        }
    }
}
