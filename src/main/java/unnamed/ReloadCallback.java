/*
 * Callback that receives the position of the tab that was tapped again.
 */
package unnamed;

/** Told when the tab of the page already shown is tapped again. */
public interface ReloadCallback {
    void onReload(int position);
}
