package unnamed;

/**
 * Callback holding a ThreadListFragment; onCreateView sets it on the adapter as its reply
 * callback.
 */
class ThreadListLoadMoreCallback implements LoadMoreCallback {
    final ThreadListFragment fragment;

    ThreadListLoadMoreCallback(ThreadListFragment fragment) {
        this.fragment = fragment;
    }
}
