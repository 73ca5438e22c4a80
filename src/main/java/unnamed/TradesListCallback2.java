/*
 * Feeds trade pages into TransactionRecordActivity through its static accessors: the adapter gets
 * the rows, while onPageLoaded and the load-more container get the has-more flag.
 */
package unnamed;

import com.jalvotra.financessdk.app.activity.TransactionRecordActivity;
import com.lanrovan.finance.positiontrades.models.TradesListInfo;
import com.lanrovan.idl.service.ResultError;

/**
 * One page of trade records for TransactionRecordActivity: the cached first page is shown at once;
 * a loaded page 1 replaces the list and later pages are added to it.
 */
public class TradesListCallback2 extends ItemCallback<TradesListInfo> {

    private final TransactionRecordActivity activity;

    public TradesListCallback2(TransactionRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(TradesListInfo model) {
        TransactionRecordActivity.getAdapter(activity).setData(model, true);
    }

    @Override
    public void onLoadSuccess(TradesListInfo data) {
        // Nothing is touched once the activity is finishing, and a null page is ignored without
        // ending the load-more state.
        if (activity.isFinishing() || data == null) {
            return;
        }
        // A missing page number counts as page 1; e.g. page 3 appends, while page 1 or null
        // replaces.
        boolean first = data.page == null || data.page.intValue() == 1;
        TransactionRecordActivity.getAdapter(activity).setData(data, first);
        // hasMore is a Boolean; null counts as no more pages.
        boolean hasMore = data.hasMore != null && data.hasMore;
        TransactionRecordActivity.onPageLoaded(activity, hasMore);
        TransactionRecordActivity.getLoadMoreContainer(activity).loadMoreFinish(hasMore);
    }

    @Override
    public void onFailure(ResultError error, Throwable throwable) {
        super.onFailure(error, throwable);
        // Passes true, the same flag onLoadSuccess passes when pages remain, so a failed page is
        // not taken as the end of the list.
        TransactionRecordActivity.getLoadMoreContainer(activity).loadMoreFinish(true);
    }
}
