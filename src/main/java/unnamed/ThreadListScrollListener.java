/*
 * Drives paging and scroll forwarding for ThreadListFragment. Each scroll records the last visible
 * position and passes the event on to the fragment's scroll observer. When scrolling goes idle on
 * the last item with the progress bar hidden, the next page is requested.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class ThreadListScrollListener extends RecyclerView.OnScrollListener {
    final ThreadListFragment fragment;

    ThreadListScrollListener(ThreadListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerScrollListener parent = fragment.findScrollObserver();
        ThreadListFragment threadListFragment = fragment;
        // The cast relies on onCreateView installing a LinearLayoutManager.
        threadListFragment.lastVisiblePosition = ((LinearLayoutManager) threadListFragment.layoutManager).findLastVisibleItemPosition();
        if (parent != null) {
            parent.onScrolled(recyclerView, dx, dy);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // load the next page once scrolling stops on the last item and no load is running
        if (newState == 0 && fragment.lastVisiblePosition + 1 == fragment.adapter.getItemCount() && fragment.rootView.findViewById(ViewIds.progressBar).getVisibility() == View.GONE) {
            // Shown before the request, so a later idle event cannot request again until the bar
            // is hidden. For example, 20 items with position 19 visible gives 19+1 == 20, which
            // requests nextPage; nextPage then goes from 2 to 3.
            fragment.rootView.findViewById(ViewIds.progressBar).setVisibility(View.VISIBLE);
            fragment.loadPage(fragment.nextPage);
            ThreadListFragment threadListFragment = fragment;
            threadListFragment.nextPage++;
        }
    }
}
