/*
 * A single callback that is handed a SwipeMenu to add items to.
 */
package unnamed;

/**
 * Fills the swipe menu of each row.
 */
public interface SwipeMenuCreatorListener {
    void configureMenu(SwipeMenu menu);
}
