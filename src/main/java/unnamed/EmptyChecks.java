/*
 * Checks for null and for null or zero length; isEmpty tests for null first, so null counts as
 * empty.
 */
package unnamed;

public class EmptyChecks {

    public static boolean isEmpty(CharSequence text) {
        return isNull(text) || text.length() == 0;
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

}
