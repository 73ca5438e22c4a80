/*
 * Appends a later page of feeds to the fragment's list and hides its progress bar.
 */
package unnamed;

import com.android.volley.Response;

/** A later feed page: its posts are appended. */
class ThreadNextPageListener implements Response.Listener<FeedListResponse> {
    final ThreadListFragment fragment;

    ThreadNextPageListener(ThreadListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(FeedListResponse result) {
        fragment.rootView.findViewById(ViewIds.progressBar).setVisibility(android.view.View.GONE);
        fragment.threadItems.addAll(result.getFeeds());
        // Notifies after adding, so the adapter redraws with the new rows. fragment.rootView must
        // already be set when this runs.
        fragment.adapter.notifyDataSetChanged();
    }
}
