/*
 * Runs as the delayed step of moving a forum from the drag grid to the other grid. It asks
 * otherGridView for the location of its next cell, animates the snapshot image there, and removes
 * the item from dragAdapter at the clicked position.
 */
package unnamed;

import android.widget.ImageView;

class DragAnimationTask implements Runnable {
    final ForumManagerFragment owner;
    final ImageView view;
    final int[] location;
    final int position;

    DragAnimationTask(ForumManagerFragment owner, ImageView view, int[] location, int position) {
        this.owner = owner;
        this.view = view;
        this.location = location;
        this.position = position;
    }

    @Override
    public void run() {
        // Any exception here is caught and dropped, so the steps after the failing one do not run.
        try {
            int[] loc = new int[2];
            owner.otherGridView.getNextItemLocation(loc);
            owner.animateMove(view, location, loc, owner.dragGridView);
            owner.dragAdapter.removeItem(position);
        } catch (Exception e) {}
    }
}
