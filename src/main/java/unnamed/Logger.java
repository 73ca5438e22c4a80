/*
 * Thin wrapper over android.util.Log. Only debug lines are gated; info, warn and error lines
 * always print.
 */
package unnamed;

import android.util.Log;

/**
 * Log lines of the SDKs; debug lines only while FinanceSdk is loggable.
 */
public class Logger {

    public static void d(String tag, String msg) {
        if (FinanceSdk.isLoggable()) {
            // String.valueOf turns a null message into "null", because Log rejects null messages.
            Log.d(tag, String.valueOf(msg));
        }
    }

    /**
     * debug and error are plain aliases of d and e.
     */
    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable e) {
        Log.e(tag, String.valueOf(msg), e);
    }
}
