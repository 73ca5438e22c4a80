/*
 * The next filter page is appended through ThreadNextPageListener, unchanged.
 */
package unnamed;

/** Handled as ThreadNextPageListener does. */
class ThreadFilterNextListener extends ThreadNextPageListener {
    ThreadFilterNextListener(ThreadListFragment fragment) {
        super(fragment);
    }
}
