package unnamed;

/**
 * An action bar item; the clicked view carries it as its tag.
 */
public class ActionBarItem {
}
