package unnamed;

/**
 * Selects LaunchDelayTask's public constructor; carries nothing.
 */
public class LaunchTaskArgMarker {
}
