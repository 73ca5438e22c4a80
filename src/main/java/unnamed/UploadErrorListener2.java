/*
 * Forwards a failed upload's VolleyError to the uploader's callback if that callback is still
 * reachable.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UploadErrorListener2 implements Response.ErrorListener {

    final ImageUploader2 uploader;

    UploadErrorListener2(ImageUploader2 uploader){
        this.uploader = uploader;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // If the weak reference has been cleared, the error is dropped.
        UploadCallback callback = uploader.callbackRef.get();
        if (callback != null) {
            callback.onUploadError(error);
        }
    }
}
