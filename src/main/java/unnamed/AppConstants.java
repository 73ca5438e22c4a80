/*
 * Holds one string constant and cannot be instantiated.
 */
package unnamed;

/**
 * Fixed values the app sends to its server.
 */
public final class AppConstants {
    /** The push service the client id comes from (Getui). */
    public static final String PUSH_CHANNEL = "getui";

    private AppConstants() {
    }
}
