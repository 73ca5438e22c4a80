/*
 * Wrappers over android.util.Log that do nothing while the static enabled flag is false, returning
 * 0 or an empty stack trace.
 */
package unnamed;

import android.util.Log;

public class DebugLog {

    /**
     * Off by default; each call checks the flag, so it takes effect immediately when set.
     */
    public static boolean enabled = false;

    public static int debug(String tag, String msg) {
        if (!enabled) return 0;
        return Log.d(tag, msg);
    }

    public static int info(String tag, String msg) {
        if (!enabled) return 0;
        return Log.i(tag, msg);
    }

    public static int error(String tag, String msg) {
        if (!enabled) return 0;
        return Log.e(tag, msg);
    }

    public static int errorWithCause(String tag, String msg, Throwable cause) {
        if (!enabled) return 0;
        return Log.e(tag, msg, cause);
    }

    public static String getStackTrace(Throwable cause) {
        if (!enabled) return "";
        return Log.getStackTraceString(cause);
    }
}
