/*
 * Failures of the next filter page get the inherited handling, with no changes.
 */
package unnamed;

/** Handled as ThreadPageErrorListener does. */
class ThreadFilterNextErrorListener extends ThreadPageErrorListener {
    ThreadFilterNextErrorListener(ThreadListFragment fragment) {
        super(fragment);
    }
}
