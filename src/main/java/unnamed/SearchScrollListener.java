/*
 * Hides the keyboard when the user starts dragging the result list.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.jalvotra.caimibbssdk.BBSAtActivity;

/** Scrolling the search results puts the keyboard away. */
public class SearchScrollListener extends RecyclerView.OnScrollListener {
    final BBSAtActivity activity;

    public SearchScrollListener(BBSAtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the start of a drag counts. The settling and idle states leave the keyboard alone.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.hideKeyboard();
        }
    }
}
