/*
 * Throws AssertionError with the given message when the condition is false, regardless of JVM
 * assertion settings.
 */
package unnamed;

public class Assertions {

    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }

}
