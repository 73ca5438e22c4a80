/*
 * Static helpers that mostly delegate: the component check and closing to IoUtils, emptiness to
 * one null-aware test, storage to Environment, and timeout detection to a Volley type check.
 */
package unnamed;

import android.os.Environment;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.io.Closeable;
import java.util.Collection;

/**
 * Small checks shared by the app's helpers.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static AppComponent requireComponent(AppComponent component) {
        return IoUtils.checkNotNull(component);
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        // Null counts as empty, so callers need no separate null check.
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return isNullOrEmpty(collection);
    }

    public static boolean isExternalStorageAvailable() {
        // Only the fully mounted read-write state counts; read-only media gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static void closeQuietly(Closeable closeable) {
        IoUtils.close(closeable);
    }

    public static boolean isNetworkTimeout(Throwable error) {
        // Only Volley's TimeoutError counts; other errors, and null, give false.
        return error instanceof TimeoutError;
    }
}
