/*
 * Follows the move animation that ForumManagerFragment.animateMove starts, and holds the
 * fragment's animating flag true while it runs. When the animation ends, it takes the floating
 * image and its overlay off the window's decor view. It then calls setDragging(true) and
 * notifyDataSetChanged on one grid adapter and finishDrag on the other, choosing by the type of
 * the grid it was given.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.GridView;

import com.jalvotra.caimibbssdk.widget.drag.DragGridView;

class DragAnimationListener implements Animation.AnimationListener {
    final ForumManagerFragment owner;
    final ViewGroup container;
    final View animatedView;
    final GridView gridView;

    DragAnimationListener(ForumManagerFragment owner, ViewGroup container, View animatedView, GridView gridView) {
        this.owner = owner;
        this.container = container;
        this.animatedView = animatedView;
        this.gridView = gridView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        owner.animating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The image goes first, then the overlay that createOverlay added to the decor view, so
        // nothing of the move stays on screen.
        container.removeView(animatedView);
        ((ViewGroup) owner.getActivity().getWindow().getDecorView()).removeView(container);
        // The grid is the one the item left; DragAnimationTask passes dragGridView, the source of
        // moves into otherAdapter.
        if (gridView instanceof DragGridView) {
            owner.otherAdapter.setDragging(true);
            owner.otherAdapter.notifyDataSetChanged();
            owner.dragAdapter.finishDrag();
        } else {
            owner.dragAdapter.setDragging(true);
            owner.dragAdapter.notifyDataSetChanged();
            owner.otherAdapter.finishDrag();
        }
        // Cleared only after both adapters are updated, so onItemClick starts another move only
        // from this point on.
        owner.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
