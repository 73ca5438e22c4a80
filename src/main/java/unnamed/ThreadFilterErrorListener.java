/*
 * Failures of the filter request get the inherited handling unchanged.
 */
package unnamed;

/** Handled as ThreadPageErrorListener does. */
class ThreadFilterErrorListener extends ThreadPageErrorListener {
    ThreadFilterErrorListener(ThreadListFragment fragment) {
        super(fragment);
    }
}
