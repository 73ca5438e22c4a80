/*
 * Callback for the detail sync that drives the polling loop: until the sync status is a success,
 * it re-posts refreshTask after 2000 ms.
 */
package unnamed;

import com.lanrovan.finance.position.models.UserPositions;

class PositionsSyncCallback extends ResultCallback2<UserPositions> {
    final MyAssetsFragment owner;

    @Override
    public void onLoadSuccess(UserPositions userPositions) {
        if (this.owner.isViewActive()) {
            if (DataStatusChecker.isSuccess(userPositions.syncStatus)) {

                // Drops any queued repeat once syncing has finished; the list is updated only if
                // the data status is also a success.
                this.owner.handler.removeCallbacks(this.owner.refreshTask);
                if (DataStatusChecker.isSuccess(userPositions.dataStatus)) {
                    this.owner.updateView(userPositions);
                }
            } else {
                // RefreshRunnable calls syncPositions again, so the loop continues until success,
                // an inactive view, or onPause.
                this.owner.handler.postDelayed(this.owner.refreshTask, 2000);
            }
        }
    }

    PositionsSyncCallback(MyAssetsFragment fragment) {
        this.owner = fragment;
    }
}
