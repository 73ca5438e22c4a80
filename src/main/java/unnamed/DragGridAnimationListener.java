/*
 * Animation callback that brackets a grid item move. The start of any animation marks the
 * DragGridView as dragging. The end of the tagged animation moves the adapter item and records the
 * new drag position.
 */
package unnamed;

import android.view.animation.Animation;

import com.jalvotra.caimibbssdk.widget.drag.DragGridView;

public class DragGridAnimationListener implements Animation.AnimationListener{
    final DragGridView gridView;

    public DragGridAnimationListener(DragGridView gridView){
        this.gridView = gridView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        DragGridView.setDragging(gridView, true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only an animation whose toString matches the grid's stored tag triggers the move; after
        // any other animation, dragging stays true. The adapter must be a DragForumAdapter or the
        // cast fails.
        if(animation.toString().equalsIgnoreCase(DragGridView.getAnimationTag(gridView))) {
            ((DragForumAdapter)gridView.getAdapter()).moveItem(DragGridView.getDragCount(gridView),DragGridView.getTargetPosition(gridView));
            DragGridView.setDragPosition(gridView, DragGridView.getTargetPosition(gridView));
            // The public field is written as well as the setter, because DragGridLongClickListener
            // reads dragPosition directly.
            gridView.dragPosition = DragGridView.getTargetPosition(gridView);
            DragGridView.setDragging(gridView, false);
        }
    }
}
