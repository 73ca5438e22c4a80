/*
 * Coordinates horizontal scrolling of a ZoomGallery. Touch events go to a GestureDetector with
 * long press turned off, and releases that the detector leaves alone become a pending scroll
 * passed to snapToItem. snapToItem starts a Scroller animation, and ScrollHandler runs its frames
 * through the shared handler, scroller and lastScrollX. onScrollSettled then either switches to
 * the neighbouring item or aligns the current one. The gesture listener and the handler reach back
 * into this object's package-private fields.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import com.jalvotra.caimibbssdk.widget.ZoomGallery;

public class ZoomGalleryScroller {

    /**
     * ScrollHandler treats code 0 as a plain animation and any other code as one that ends in
     * onScrollSettled. Posting either code cancels both.
     */
    private final int scrollMessage = 0;// constants for the handler.
    private final int idleMessage = 1;
    final ZoomGallery gallery;
    private GestureDetector gestureDetector;
    Scroller scroller;
    int lastScrollX;
    private Context context;

    Handler scrollHandler;

    public ZoomGalleryScroller(final ZoomGallery gallery, Context context){
        this.gallery = gallery;
        scrollHandler = new ScrollHandler(this);
        gestureDetector = new GestureDetector(context, new ZoomGalleryGestureListener(this, gallery));
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
        this.context = context;
    }


    public void startScrollAnimation(int pixels, int duration) {
        scroller.forceFinished(true);
        // lastScrollX restarts at 0 because the Scroller starts at x 0. A duration of 0 means 400
        // ms.
        lastScrollX = 0;
        scroller.startScroll(0 , 0, pixels , 0,(duration != 0 ? duration : 400));

        postScrollMessage(scrollMessage);
        markScrolling();
    }

    public void stopScroll(){
        scroller.forceFinished(true);
    }

    public boolean onTouchEvent(MotionEvent e) {
        // With no adapter, or an empty one, no event is handled.
        if (!(ZoomGallery.getAdapter(gallery) != null && ZoomGallery.getAdapter(gallery).getCount() > 0)) {
            return false;
        }

        boolean handled = true;

        // only handle the event here when the gesture detector did not consume it
        if (!gestureDetector.onTouchEvent(e)) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_UP:
                    final int leftEmpty = ZoomGallery.getCurrentItem(gallery).bounds.left - ZoomGallery.getOffsetX(gallery);
                    final int rightEmpty = ZoomGallery.getViewWidth(gallery) - ZoomGallery.getCurrentItem(gallery).bounds.right + ZoomGallery.getOffsetX(gallery);
                    // These cases match those in ZoomGalleryGestureListener.onFling.
                    if (leftEmpty > 0 && !(leftEmpty >= ZoomGallery.getSwitchThreshold(gallery)
                            && ZoomGallery.getCurrentIndex(gallery) > 0)) {// drag left
                        ZoomGallery.setPendingScroll(gallery,
                                ZoomGallery.getOffsetX(gallery) - ZoomGallery.getCurrentItem(gallery).bounds.left);

                    } else if (rightEmpty > 0 && !(rightEmpty >= ZoomGallery.getSwitchThreshold(gallery)
                            && ZoomGallery.getCurrentIndex(gallery) < ZoomGallery.getAdapter(gallery).getCount() - 1)){// drag right
                        ZoomGallery.setPendingScroll(gallery, rightEmpty);
                    }else if (leftEmpty >= ZoomGallery.getSwitchThreshold(gallery)
                            && ZoomGallery.getCurrentIndex(gallery) > 0) {// up to left
                        ZoomGallery.setPendingScroll(gallery, ZoomGallery.getViewWidth(gallery) - leftEmpty);
                    }else if (rightEmpty >= ZoomGallery.getSwitchThreshold(gallery)
                            && ZoomGallery.getCurrentIndex(gallery) < ZoomGallery.getAdapter(gallery).getCount() - 1) {// up to right
                        ZoomGallery.setPendingScroll(gallery, rightEmpty - ZoomGallery.getViewWidth(gallery));
                    }else{
                        // With no gap on either side, the release is reported as unhandled and
                        // nothing is scheduled.
                        handled = false;
                        break;
                    }
                    snapToItem();
                    break;
                case MotionEvent.ACTION_DOWN:
                    handled = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    handled = false;
                    break;
            }
        }
        return handled;

    }

    private void postScrollMessage(int whichMessage) {
        // Cancelling both codes first means a new request replaces any queued frame instead of
        // running beside it.
        cancelScrollMessages();
        scrollHandler.sendEmptyMessage(whichMessage);
    }

    private void cancelScrollMessages() {
        scrollHandler.removeMessages(scrollMessage);
        scrollHandler.removeMessages(idleMessage);
    }

    final void snapToItem() {
        // Below 2 pixels no animation starts, but the idle message is posted either way. That post
        // cancels the scroll message that startScrollAnimation just sent, so the frames of a snap
        // run under the idle code and end in onScrollSettled.
        if (Math.abs(ZoomGallery.getPendingScroll(gallery)) > 1)
            startScrollAnimation(ZoomGallery.getPendingScroll(gallery), 0);
        postScrollMessage(idleMessage);
    }

    private void markScrolling() {
        if (!ZoomGallery.isScrolling(gallery)) {
            ZoomGallery.setScrolling(gallery,true);
        }
    }

    /**
     * Clears the pending scroll and the scrolling flag, then judges the gap. A left gap past the
     * threshold, when not on the first item, switches to the previous item and resets both
     * offsets; a smaller left gap sets offsetX to the item's left bound, closing the gap. A right
     * gap past the threshold, when not on the last item, switches to the next item; a smaller
     * right gap is left as it is.
     */
    void onScrollSettled() {
        if (ZoomGallery.isScrolling(gallery)) {
            ZoomGallery.setPendingScroll(gallery, 0);
            ZoomGallery.setScrolling(gallery,false);
        }
        final int leftEmpty = ZoomGallery.getCurrentItem(gallery).bounds.left - ZoomGallery.getOffsetX(gallery);
        final int rightEmpty = ZoomGallery.getViewWidth(gallery) - ZoomGallery.getCurrentItem(gallery).bounds.right + ZoomGallery.getOffsetX(gallery);
        if (leftEmpty > 0) {
            if (leftEmpty > ZoomGallery.getSwitchThreshold(gallery)
                    && ZoomGallery.getCurrentIndex(gallery) > 0) {
                ZoomGallery.switchToItem(gallery, ZoomGallery.getCurrentIndex(gallery) - 1,true, false);
                ZoomGallery.setOffsetX(gallery, 0);
                ZoomGallery.setOffsetY(gallery,0);
            } else {
                ZoomGallery.setOffsetX(gallery,ZoomGallery.getCurrentItem(gallery).bounds.left);
            }
        } else if (rightEmpty > 0) {
            if (rightEmpty > ZoomGallery.getSwitchThreshold(gallery)
                    && ZoomGallery.getCurrentIndex(gallery) < ZoomGallery.getAdapter(gallery).getCount() - 1) {
                ZoomGallery.switchToItem(gallery, ZoomGallery.getCurrentIndex(gallery) + 1, true, false);
                ZoomGallery.setOffsetX(gallery, 0);
                ZoomGallery.setOffsetY(gallery,0);
            }
        }
    }

}
