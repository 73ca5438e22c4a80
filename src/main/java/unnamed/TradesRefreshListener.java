/*
 * Bridges the load-more widget to TransactionRecordActivity: each onLoadMore call becomes a
 * loadNextPage call on the activity given at construction.
 */
package unnamed;

import com.jalvotra.financessdk.app.activity.TransactionRecordActivity;
import com.jalvotra.financessdk.widget.loadmore.LoadMoreHandler;
import com.jalvotra.financessdk.widget.loadmore.LoadMoreListViewContainer;

/**
 * Asks TransactionRecordActivity for its next page of trades.
 */
public class TradesRefreshListener implements LoadMoreHandler {

    private final TransactionRecordActivity activity;

    public TradesRefreshListener(TransactionRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(LoadMoreListViewContainer container) {
        // The container argument is ignored; which page comes next is decided by loadNextPage.
        TransactionRecordActivity.loadNextPage(activity);
    }
}
