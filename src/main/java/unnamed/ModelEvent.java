package unnamed;

/**
 * Marker for the state events that EventPublisher subclasses post.
 */
public interface ModelEvent {
}
