/*
 * Filter results are handled exactly as ThreadPageListener handles them.
 */
package unnamed;

/** Handled as ThreadPageListener does. */
class ThreadFilterListener extends ThreadPageListener {
    ThreadFilterListener(ThreadListFragment fragment) {
        super(fragment);
    }
}
