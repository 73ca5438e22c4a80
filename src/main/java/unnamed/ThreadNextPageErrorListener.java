/*
 * Failures of the next page are handled by the inherited ThreadPageErrorListener code.
 */
package unnamed;

/** Handled as ThreadPageErrorListener does. */
class ThreadNextPageErrorListener extends ThreadPageErrorListener {
    ThreadNextPageErrorListener(ThreadListFragment fragment) {
        super(fragment);
    }
}
