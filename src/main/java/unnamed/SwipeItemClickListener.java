/*
 * A single callback that receives the row position, the menu and the button index.
 */
package unnamed;

/**
 * Told when a swipe menu button is tapped; index is the button's place in the menu.
 */
public interface SwipeItemClickListener {
    boolean onSwipeMenuItemClick(int position, SwipeMenu menu, int index);
}
