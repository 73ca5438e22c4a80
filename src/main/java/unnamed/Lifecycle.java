/*
 * Start, stop and release hooks for a component with a managed lifetime.
 */
package unnamed;

public interface Lifecycle {

    void start();

    void stop();

    void release();

}
