/*
 * Handles the first-page answer for page_type 5. It stores the response's firstPageRequestTime on
 * the fragment, then replaces threadItems with the new feeds, or shows the empty state when there
 * are none.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

class ThreadPageListener implements Response.Listener {
    final ThreadListFragment fragment;

    ThreadPageListener(ThreadListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleThreadPage((FeedListResponse) response);
    }

    public void handleThreadPage(FeedListResponse result) {
        fragment.firstPageTime = result.getFirstPageRequestTime();
        // Cleared before the empty check, so an empty page also removes the old items from
        // threadItems.
        fragment.threadItems.clear();
        if (result.getFeeds().size() == 0) {
            fragment.showEmptyState();
            return;
        }
        // Shows the list and hides the no-data panel again, undoing an earlier showEmptyState.
        fragment.rootView.findViewById(ViewIds.recyclerView).setVisibility(View.VISIBLE);
        fragment.rootView.findViewById(ViewIds.rlNoData).setVisibility(View.GONE);
        fragment.threadItems.addAll(result.getFeeds());
        fragment.adapter.notifyDataSetChanged();
    }
}
