/*
 * Hands out ints from an atomic counter starting at 1, so concurrent callers each get their own
 * value. Past Integer.MAX_VALUE the counter wraps to negative numbers.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out a new notification id on each call, so notifications do not replace each other.
 */
public class NotificationIdGenerator {
    private static final AtomicInteger NEXT = new AtomicInteger(1);

    public static int next() {
        return NEXT.getAndIncrement();
    }
}
