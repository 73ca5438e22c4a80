/*
 * Tracks a host object through a weak reference plus a set of bit flags. markReady sets the ready
 * bit, runs any queued tasks in order once, and empties the queue. markDetached clears only that
 * ready bit, so the attached bit set by markAttached stays on.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.List;

public class HostLifecycleState {
    /**
     * Weak, so this state alone does not keep the host from being garbage-collected.
     */
    final WeakReference<Object> host;
    private int flags = 0;
    private List<Runnable> pendingTasks;

    public HostLifecycleState(Object host) {
        if (host == null) {
            throw new NullPointerException("host must not null");
        }

        this.host = new WeakReference<Object>(host);
    }

    public void markAttached() {
        flags |= 0x02;
    }

    public void markReady() {
        flags |= 0x04;
        // Tasks run on the calling thread; clearing the list afterwards means each task runs only
        // once.
        if (pendingTasks != null) {
            for (Runnable task : pendingTasks) {
                task.run();
            }
            pendingTasks.clear();
        }
    }

    public void markDetached() {
        // Clears only the bit markReady sets; the 0x02 bit is left as it was.
        flags &= (~0x04);
    }

}
