/*
 * Adds no members of its own to PageListener.
 */
package unnamed;

public interface FinanceListener
        extends PageListener {
}
