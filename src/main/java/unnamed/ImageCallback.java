/*
 * Each upload reports its start, then either the updated image with its local path or an error.
 */
package unnamed;

/**
 * An H5 photo upload as the page hears of it (PhotoUploadTask).
 */
public interface ImageCallback {
    void onStart(String url);

    void onImageUpdated(String localPath, String url);

    void onError(String url, String msg);
}
