/*
 * Both helpers only delegate to Validator, to trimToEmpty and toStringOrEmpty.
 */
package unnamed;

/**
 * Null-safe string helpers.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static String trimToEmpty(CharSequence s) {
        return Validator.trimToEmpty(s);
    }

    public static String asString(CharSequence s) {
        return Validator.toStringOrEmpty(s);
    }
}
