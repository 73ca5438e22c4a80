/*
 * Callback for RecyclerView scroll events that receives the horizontal and vertical scroll
 * amounts.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public interface RecyclerScrollListener {
    void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
