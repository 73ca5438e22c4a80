/*
 * Callback that receives the id of a tapped action view and returns a boolean result.
 */
package unnamed;

public interface ActionClickListener {
    boolean onActionClick(int actionId);
}
