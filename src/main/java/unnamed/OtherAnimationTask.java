/*
 * Runs as the delayed step of moving a forum from the other grid into the drag grid. It asks
 * dragGridView for the location of its new item, animates the snapshot there, and removes the item
 * from otherAdapter at the clicked position.
 */
package unnamed;

import android.widget.ImageView;

class OtherAnimationTask implements Runnable {
    final ForumManagerFragment owner;
    final ImageView view;
    final int[] location;
    final int position;

    OtherAnimationTask(ForumManagerFragment owner, ImageView view, int[] location, int position) {
        this.owner = owner;
        this.view = view;
        this.location = location;
        this.position = position;
    }

    @Override
    public void run() {
        // Exceptions are caught and dropped, so the remaining steps are skipped.
        try {
            int[] loc = new int[2];
            owner.dragGridView.getNewItemLocation(loc);
            owner.animateMove(view, location, loc, owner.otherGridView);
            owner.otherAdapter.removeItem(position);
        } catch (Exception e) {}
    }
}
