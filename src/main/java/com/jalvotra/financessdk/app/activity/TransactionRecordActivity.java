/*
 * Shows the user's trade records as a paged list with load-more. onCreate builds the list and
 * requests page 1. The load-more handler and the list callback receive only the activity and use
 * its static methods. onPageLoaded advances the page and records whether more exist, and
 * loadNextPage requests the next page only while more are flagged. getIconRes maps each trade's
 * icon code to a drawable.
 */
package com.jalvotra.financessdk.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.jalvotra.financessdk.app.fragment.BaseActivity;
import com.jalvotra.financessdk.widget.loadmore.LoadMoreListViewContainer;
import com.lanrovan.finance.positiontrades.models.TradeItem;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.DrawableIds;
import unnamed.LayoutIds2;
import unnamed.ServiceLocator2;
import unnamed.TradesAdapter;
import unnamed.TradesListCallback2;
import unnamed.TradesRefreshListener;
import unnamed.ViewIds2;

public class TransactionRecordActivity extends BaseActivity implements View.OnClickListener {

    private ListView recordList;
    private TradesAdapter recordAdapter;
    private LoadMoreListViewContainer loadMoreContainer;
    /**
     * The page to request next; it starts at 1 and only onPageLoaded raises it.
     */
    private int pageIndex = 1;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts true so the first load-more can request a page; once a page reports no more, it is
     * false and later load-more calls do nothing.
     */
    private AtomicBoolean canLoadMore = new AtomicBoolean(true);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.fin_sdk_transaction_record_activity);
        initViews();
        requestRecords();
    }

    private void initViews() {
        loadMoreContainer = (LoadMoreListViewContainer) findViewById(ViewIds2.loadMorelistviewContainer);
        loadMoreContainer.useDefaultFooter();
        recordAdapter = new TradesAdapter(this, this, null);
        recordList = (ListView) findViewById(ViewIds2.listview);
        recordList.setAdapter(recordAdapter);
        loadMoreContainer
                .setLoadMoreHandler(new TradesRefreshListener(this));
    }

    private void requestRecords() {
        // Sends the current pageIndex without advancing it, so a request that never reaches
        // onPageLoaded leaves the next request asking for the same page.
        ServiceLocator2.getFinanceApi().fetchTrades(pageIndex, new TradesListCallback2(this));
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds2.vLeft) {
            finish();
        }
    }

    /** Accessors for the list's callbacks, which hold only the activity. */
    public static TradesAdapter getAdapter(TransactionRecordActivity activity) {
        return activity.recordAdapter;
    }

    public static LoadMoreListViewContainer getLoadMoreContainer(TransactionRecordActivity activity) {
        return activity.loadMoreContainer;
    }

    /** A page arrived: the next request asks for the page after it, if there is one. */
    public static void onPageLoaded(TransactionRecordActivity activity, boolean hasMore) {
        // Example: page 1 arrives with hasMore true, pageIndex becomes 2, and the next load-more
        // asks for page 2.
        activity.pageIndex++;
        activity.canLoadMore.set(hasMore);
    }

    public static void loadNextPage(TransactionRecordActivity activity) {
        if (activity.canLoadMore.get()) {
            activity.requestRecords();
        }
    }

    public static int getIconRes(TransactionRecordActivity activity, TradeItem trade) {
        return activity.mapIconToRes(trade);
    }

    // 交易类型对应的图标
    private int mapIconToRes(TradeItem trade) {
        // Codes 0, 1 and 2 give the bonus, buy and redeem icons; any other code gets the default
        // icon.
        switch (trade.icon) {
            case 0:
                return DrawableIds.fin_sdk_icon_bonus;
            case 1:
                return DrawableIds.fin_sdk_icon_buy;
            case 2:
                return DrawableIds.fin_sdk_icon_redeem;
            default:
                return DrawableIds.fin_sdk_icon_default;
        }
    }
}
