/*
 * Callbacks that a photo grid host receives for item, upload, save and cancel actions.
 */
package unnamed;

public interface PhotoGridListener {
    void onItemClicked(int pos);
    void onItemDeleted(int pos);
    void onUploadRequested();
    void onSaveRequested();
    void onCancelRequested();
}
