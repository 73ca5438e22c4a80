/*
 * Drives one frame of a ZoomGalleryScroller animation per message. Each frame advances the
 * Scroller, shifts the gallery's x offset by the step, and posts itself again with the same code
 * until the Scroller finishes. When it finishes, code 0 hands over to snapToItem and any other
 * code to onScrollSettled.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jalvotra.caimibbssdk.widget.ZoomGallery;

class ScrollHandler extends Handler{
    final ZoomGalleryScroller controller;

    ScrollHandler(ZoomGalleryScroller controller) {this.controller = controller;}

    @Override
    public void handleMessage(Message msg) {
        controller.scroller.computeScrollOffset();
        int curX = controller.scroller.getCurrX();
        // The step is last minus current, so a scroll toward positive pixels lowers offsetX. For
        // example, with last 40 and current 100, the offset drops by 60.
        int delta = controller.lastScrollX - curX;
        controller.lastScrollX = curX;

        // A pending scroll beyond one view width in either direction is cut to that width and the
        // Scroller is stopped, which ends the loop after this frame.
        if (delta != 0
                && ZoomGallery.getPendingScroll(controller.gallery) > ZoomGallery.getViewWidth(controller.gallery)) {
            ZoomGallery.setPendingScroll(controller.gallery, ZoomGallery.getViewWidth(controller.gallery));
            controller.stopScroll();
        } else if (delta != 0 && ZoomGallery.getPendingScroll(controller.gallery) < -ZoomGallery.getViewWidth(controller.gallery)) {
            ZoomGallery.setPendingScroll(controller.gallery,-ZoomGallery.getViewWidth(controller.gallery));
            controller.stopScroll();

        }

        ZoomGallery.setOffsetX(controller.gallery,ZoomGallery.getOffsetX(controller.gallery) + delta);
        // Being within one pixel of the target counts as finished, so the loop does not wait out
        // sub-pixel frames.
        if (Math.abs(curX - controller.scroller.getFinalX()) < 1) {
            controller.scroller.getFinalX();
            controller.scroller.forceFinished(true);
        }

        if (!controller.scroller.isFinished()) {
            controller.scrollHandler.sendEmptyMessage(msg.what);
        } else if (msg.what == 0) {// scroll message finished
                controller.snapToItem();
        }else{
            controller.onScrollSettled();
        }

        // Redraws only when the offset actually changed.
        if (delta != 0) {
            ZoomGallery.redraw(controller.gallery);
        }
    }
}
