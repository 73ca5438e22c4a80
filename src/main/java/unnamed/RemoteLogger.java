/*
 * Every level discards its tag and message and returns 0, so calls elsewhere record nothing.
 */
package unnamed;

public class RemoteLogger {

    public static int logDebug(String tag, String msg) {
        return 0;
    }

    public static int logInfo(String tag, String msg) {
        return 0;
    }

    public static int logError(String tag, String msg) {
        return 0;
    }

}
