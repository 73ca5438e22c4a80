/*
 * Static helpers for argument, state and null checks, empty-collection tests, closing that ignores
 * errors, and classifying network exceptions.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collection;

/**
 * Small checks and quiet closing.
 */
public class IoUtils {

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            // Throws with no message. requireNonNull below behaves the same way.
            throw new NullPointerException();
        }
        return value;
    }

    /** Waits on the object's monitor (the caller holds it); an interrupt just ends the wait. */
    public static void await(Object lock) {
        try {
            // wait can also return on a spurious wakeup, so callers should recheck their condition
            // in a loop.
            lock.wait();
        } catch (InterruptedException e) {
            // Catching the exception clears the interrupt flag, so it is set again and code
            // further up still sees the interrupt.
            Thread.currentThread().interrupt();
        }
    }

    public static void checkState(boolean state, String msg) {
        if (!state) {
            throw new IllegalStateException(msg);
        }
    }

    public static boolean isEmpty(Collection<?> collection) {
        // Null counts as empty.
        return collection == null || collection.isEmpty();
    }

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                // A null argument does nothing, and an exception thrown by close is dropped.
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /** True for the failures of a connection that could not be made or answered. */
    public static boolean isNetworkError(Throwable e) {
        // Other IOExceptions, such as a dropped connection or an SSL failure, return false.
        return e instanceof UnknownHostException || e instanceof ConnectException
                || e instanceof SocketTimeoutException;
    }

    public static void checkArgument(boolean ok, String msg) {
        if (!ok) {
            throw new IllegalArgumentException(msg);
        }
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void closeQuietly(Closeable closeable) {
        // Same as close.
        close(closeable);
    }
}
