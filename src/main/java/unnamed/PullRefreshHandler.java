/*
 * Links the pull frame's gesture to MyAssetsFragment, so that a started refresh fetches positions.
 */
package unnamed;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Connects the pull gesture to the fragment; the decision method defers to PtrDefaultHandler.
 */
class PullRefreshHandler implements PtrHandler {
    final MyAssetsFragment owner;

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view2);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // The pull animation keeps running until PositionsRequestCallback calls refreshComplete,
        // which it skips if the view is inactive when the answer comes.
        this.owner.refreshPositions();
    }

    PullRefreshHandler(MyAssetsFragment fragment) {
        this.owner = fragment;
    }
}
