package unnamed;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Connects the pull gesture to the fragment; the decision method defers to bvj.b.
 */
class PullRefreshHandler implements bvn {
    final MyAssetsFragment owner;

    @Override
    public boolean a(PtrFrameLayout ptrFrameLayout, View view, View view2) {
        return bvj.b(ptrFrameLayout, view, view2);
    }

    /**
     * Each pull starts a new positions request.
     */
    @Override
    public void a(PtrFrameLayout ptrFrameLayout) {
        this.owner.refreshPositions();
    }

    PullRefreshHandler(MyAssetsFragment fragment) {
        this.owner = fragment;
    }
}
