/*
 * Names three task states: pending, running and finished.
 */
package unnamed;

public enum TaskStatus {
    PENDING,
    RUNNING,
    FINISHED
}
