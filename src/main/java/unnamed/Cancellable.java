package unnamed;

/**
 * Work that a cancelled job stops.
 */
public interface Cancellable {
    void cancel();
}
