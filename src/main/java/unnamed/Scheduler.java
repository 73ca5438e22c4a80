/*
 * A one-method hook that runs a Runnable wherever the implementation chooses.
 */
package unnamed;

public interface Scheduler {

    void schedule(Runnable work);
}
