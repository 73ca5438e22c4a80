/*
 * Lifecycle steps, declared in the order a screen passes through them.
 */
package unnamed;

public enum LifecycleEvent {
    CREATE, START, RESUME, PAUSE, STOP, DESTROY
}
