/*
 * Callback that ActionBarClickHandler invokes with the ActionBarItem tagged on a clicked view.
 */
package unnamed;

public interface ActionBarItemListener {
    void onItemClick(ActionBarItem item);
}
