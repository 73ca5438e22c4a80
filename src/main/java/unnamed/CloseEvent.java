package unnamed;

/**
 * Event that finishes every open screen.
 */
public class CloseEvent {
}
