/*
 * Callbacks for a chosen mention's user name and for a newly typed '@'.
 */
package unnamed;

public interface AtSelectionListener {
    public void onAtSelected(String userName);

    public void onAtRequested();
}
