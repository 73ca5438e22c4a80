/*
 * Callback for the position fetch. onResult only refreshes the list. onLoadSuccess also starts the
 * detail sync when the data status is a success, and it ends the pull animation. Every path is
 * skipped unless the fragment's view is active, including the base failure handling.
 */
package unnamed;

import com.lanrovan.finance.position.models.UserPositions;
import com.lanrovan.idl.service.ResultError;

class PositionsRequestCallback extends ItemCallback<UserPositions> {
    final MyAssetsFragment owner;

    @Override
    public void onLoadSuccess(UserPositions userPositions) {
        this.onRefreshed(userPositions);
    }

    @Override
    public void onResult(UserPositions userPositions) {
        // Updates the list without touching the pull frame or the sync.
        this.onLoaded(userPositions);
    }

    public void onLoaded(UserPositions userPositions) {
        if (this.owner.isViewActive()) {
            this.owner.updateView(userPositions);
        }
    }

    public void onRefreshed(UserPositions userPositions) {
        if (this.owner.isViewActive()) {

            // Sync starts only for a successful data status. ptrFrame.refreshComplete() runs either way and also
            // on failure.
            if (DataStatusChecker.isSuccess(userPositions.dataStatus)) {
                this.owner.updateView(userPositions);

                // 开启同步，定时更新余额数据
                this.owner.syncPositions();
            }

            this.owner.ptrFrame.refreshComplete();
        }
    }

    @Override
    public void onFailure(ResultError error, Throwable throwable) {
        if (this.owner.isViewActive()) {
            // The base failure handling runs only while the view is active; once the view is gone,
            // a failure is dropped entirely.
            super.onFailure(error, throwable);
            this.owner.ptrFrame.refreshComplete();
        }
    }

    PositionsRequestCallback(MyAssetsFragment fragment) {
        this.owner = fragment;
    }
}
