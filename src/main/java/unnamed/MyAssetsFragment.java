/*
 * Shows the user's asset positions in a pull-to-refresh list. A position fetch starts on each
 * resume and on each pull. Its callback fills the adapter and, when the data status is a success,
 * starts a detail sync; that sync's callback re-posts a RefreshRunnable every 2000 ms until the
 * sync status is a success. The handler, runnable, frame and adapter are created in initViews and
 * shared with those callbacks through package fields, and onPause removes any queued runnable.
 * Clicks open the transaction record screen or the balance page, each after two tracking events.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalvotra.financessdk.app.activity.TransactionRecordActivity;
import com.jalvotra.financessdk.widget.PullToRefreshHeader;
import com.lanrovan.finance.position.models.UserPositions;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyAssetsFragment extends BaseFragment3 implements View.OnClickListener {

    /**
     * Package-visible so that PositionsSyncCallback can post it to, and remove it from, handler.
     */
    RefreshRunnable refreshTask;
    PtrClassicFrameLayout ptrFrame;
    Handler handler;
    private ListView listView;
    private AssetsAdapter adapter;

    public MyAssetsFragment() {
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds2.fin_sdk_fragment_my_assets, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initViews();
    }

    final void syncPositions() {
        // The result arrives in PositionsSyncCallback, which may run this method again through
        // refreshTask.
        ServiceLocator2.getFinanceApi().fetchPositionsDetail(new PositionsSyncCallback(this));
    }

    void updateView(UserPositions userPositions) {
        // A null result is ignored, and the list keeps its old data.
        if (userPositions != null) {
            this.adapter.setData(userPositions);
            this.adapter.notifyDataSetChanged();
        }
    }

    private void initViews() {
        // Bound to the looper of the thread running onViewCreated, so the delayed sync runs on
        // that same thread.
        this.handler = new Handler(Looper.myLooper());
        this.refreshTask = new RefreshRunnable(this);
        this.ptrFrame = (PtrClassicFrameLayout) this.findChildView(ViewIds2.pull_refresh_view_frame);
        // Starts with no data; updateView supplies it later.
        this.adapter = new AssetsAdapter(this, this.getActivity(), null);
        this.listView = (ListView) this.findChildView(ViewIds2.pull_refresh_listview);
        this.listView.setAdapter(this.adapter);

        PullToRefreshHeader header = new PullToRefreshHeader(this.getActivity());
        // The header is drawn by the frame and is also registered to receive the frame's pull
        // state changes.
        this.ptrFrame.setHeaderView(header);
        this.ptrFrame.addPtrUIHandler(header);
        this.ptrFrame.setPtrHandler(new PullRefreshHandler(this));
    }

    final void refreshPositions() {
        // PositionsRequestCallback ends the pull animation through ptrFrame.refreshComplete on
        // both success and failure.
        ServiceLocator2.getFinanceApi().fetchPositions(new PositionsRequestCallback(this));
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == ViewIds2.tvTransactionRecord) {
            FinanceSdk.getAccountService().trackEvent(5362);
            FinanceSdk.getAccountService().trackEvent("client_transaction_record");
            Intent intent = IntentFactory.createIntent(this.getActivity(), TransactionRecordActivity.class);
            this.startActivity(intent);
        } else if (viewId == ViewIds2.llBalance) {
            FinanceSdk.getAccountService().trackEvent(5361);
            FinanceSdk.getAccountService().trackEvent("client_account_balance");
            FinanceSdk.openBalancePage(this.getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground fetches positions again, which can restart the sync loop.
        this.refreshPositions();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a runnable that is already queued is removed; a sync answer that arrives later is
        // still handled by PositionsSyncCallback under its own isViewActive check.
        this.handler.removeCallbacks(this.refreshTask);
    }
}
