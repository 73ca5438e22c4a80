/*
 * Receives the life-cycle of one ImageUploader2 upload: start before queuing, then either the raw
 * response bytes or the error.
 */
package unnamed;

public interface UploadCallback {
    void onUploadStart();

    void onUploadError(Exception e);

    void onUploadSuccess(byte[] response);
}
