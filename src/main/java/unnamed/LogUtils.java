/*
 * Forwards to Logger.d, so its lines appear only while logging is on.
 */
package unnamed;

/**
 * Debug log lines of the web container.
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Logger.d(tag, msg);
    }
}
