/*
 * Turns scroll and fling gestures into ZoomGallery offsets for a ZoomGalleryScroller. onScroll
 * always follows the finger horizontally, and follows it vertically only when the current item's
 * rowCount exceeds 1 and within that item's bounds. onFling ignores velocity: it picks a snap
 * distance from the empty space left or right of the current item and hands it to snapToItem. Its
 * cases repeat the ACTION_UP cases of ZoomGalleryScroller.onTouchEvent, so editing one without the
 * other makes flings and plain releases snap differently.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jalvotra.caimibbssdk.widget.ZoomGallery;

class ZoomGalleryGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ZoomGallery gallery;
    final ZoomGalleryScroller controller;

    ZoomGalleryGestureListener(ZoomGalleryScroller controller, ZoomGallery gallery){this.controller = controller;this.gallery =gallery;}
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        ZoomGallery.setMoved(controller.gallery,true);
        ZoomGallery.setOffsetX(controller.gallery, (int)(ZoomGallery.getOffsetX(controller.gallery) + distanceX));
        if (ZoomGallery.getCurrentItem(controller.gallery).rowCount > 1){
            int dynamicMaxTop = ZoomGallery.getCurrentItem(controller.gallery).bounds.top - ZoomGallery.getOffsetY(controller.gallery);
            int dynamicMinTop = ZoomGallery.getCurrentItem(controller.gallery).bounds.bottom - ZoomGallery.getOffsetY(controller.gallery);
            // A downward move is allowed only while the item's top edge stays above the view. For
            // example, top -50, offsetY 0 and distanceY -20 give -30, so offsetY becomes -20. An
            // upward move needs the bottom edge to stay below the view height.
            if(distanceY < 0.0f && (dynamicMaxTop - distanceY < 0.0f)){
                ZoomGallery.setOffsetY(controller.gallery,(int)(ZoomGallery.getOffsetY(controller.gallery) + distanceY));
            }else if(distanceY > 0.0f && (dynamicMinTop - distanceY > ZoomGallery.getViewHeight(controller.gallery))){
                ZoomGallery.setOffsetY(controller.gallery,(int)(ZoomGallery.getOffsetY(controller.gallery) + distanceY));
            }
        }
        ZoomGallery.redraw(controller.gallery);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        ZoomGallery.setMoved(controller.gallery,true);
        // leftEmpty and rightEmpty are the gaps between the view's edges and the current item's
        // edges; a positive value means blank space shows.
        final int leftEmpty = ZoomGallery.getCurrentItem(controller.gallery).bounds.left - ZoomGallery.getOffsetX(controller.gallery);
        final int rightEmpty = ZoomGallery.getViewWidth(controller.gallery) - ZoomGallery.getCurrentItem(controller.gallery).bounds.right + ZoomGallery.getOffsetX(controller.gallery);
        if (leftEmpty > 0 && !(leftEmpty >= ZoomGallery.getSwitchThreshold(controller.gallery)
                && ZoomGallery.getCurrentIndex(controller.gallery) > 0)) {// drag left
            // A left gap too small to switch, or a left gap on the first item, snaps back: the
            // pending scroll is minus the gap.
            ZoomGallery.setPendingScroll(controller.gallery,
                    ZoomGallery.getOffsetX(controller.gallery) - ZoomGallery.getCurrentItem(controller.gallery).bounds.left);

        } else if (rightEmpty > 0 && !(rightEmpty >= ZoomGallery.getSwitchThreshold(controller.gallery)
                && ZoomGallery.getCurrentIndex(controller.gallery) < ZoomGallery.getAdapter(controller.gallery).getCount() - 1)){// drag right
            ZoomGallery.setPendingScroll(controller.gallery, rightEmpty);
        }else if (leftEmpty >= ZoomGallery.getSwitchThreshold(controller.gallery)
                && ZoomGallery.getCurrentIndex(controller.gallery) > 0) {// up to left
            // This case finishes the slide to the previous item. For example, with view width
            // 1000, threshold 300 and a left gap of 400 on item 2, the pending scroll is 600. The
            // gap then equals the view width, and onScrollSettled moves to item 1.
            ZoomGallery.setPendingScroll(controller.gallery, ZoomGallery.getViewWidth(controller.gallery) - leftEmpty);
        }else if (rightEmpty >= ZoomGallery.getSwitchThreshold(controller.gallery)
                && ZoomGallery.getCurrentIndex(controller.gallery) < ZoomGallery.getAdapter(controller.gallery).getCount() - 1) {// up to right
            ZoomGallery.setPendingScroll(controller.gallery, rightEmpty - ZoomGallery.getViewWidth(controller.gallery));
        }else{
            // With no gap on either side, the fling is not consumed and nothing is scheduled.
            return false;
        }
        controller.snapToItem();
        return true;
    }
}
