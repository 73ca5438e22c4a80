/*
 * Wraps the Future of a running request so a caller can cancel it or ask whether it has ended.
 */
package unnamed;

import java.util.concurrent.Future;

/**
 * A request HttpClient2 runs: it can be cancelled.
 */
public class RequestHandle {

    private final Future<?> future;

    RequestHandle(Future<?> future) {
        this.future = future;
    }

    public boolean cancel() {
        // Passing true interrupts a running request thread. With no future, false comes back.
        return future != null && future.cancel(true);
    }

    public boolean isFinished() {
        return future == null || future.isDone();
    }
}
