/*
 * Null-tolerant helpers for text and collections, used for header, parameter and list checks
 * across the package.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collection;

public class CommonUtils {
    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }
    public static boolean isSameText(CharSequence x, CharSequence y) {
        // Two nulls compare equal, but null against any text does not.
        return TextUtils.equals(x, y);
    }

    public static String nullToEmpty(String str) {
        return isEmpty(str) ? "" : str;
    }
    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
