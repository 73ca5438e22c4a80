/*
 * Wraps android.util.Log so that a message is written only when AppContext.isDebug() is true.
 * Otherwise nothing is written and 0 is returned. When a message is written, Log's own result is
 * returned: the number of bytes written.
 */
package unnamed;

import android.util.Log;

public class LogUtil {

    public static int debug(String tag, String msg) {
        return !AppContext.isDebug() ? 0 : Log.d(tag, msg);
    }

    public static int info(String tag, String msg) {
        return !AppContext.isDebug() ? 0 : Log.i(tag, msg);
    }

    public static int warn(String tag, String msg, Throwable tr) {
        return !AppContext.isDebug() ? 0 : Log.w(tag, msg, tr);
    }

    public static int error(String tag, String msg) {
        return !AppContext.isDebug() ? 0 : Log.e(tag, msg);
    }
    
    public static int errorWithThrowable(String tag, String msg, Throwable tr) {
        return !AppContext.isDebug() ? 0 :  Log.e(tag, msg, tr);
    }

}
