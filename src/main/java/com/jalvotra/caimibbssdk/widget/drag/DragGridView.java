/*
 * A GridView that reorders boards by dragging. On each press it records the touch point and
 * installs a DragGridLongClickListener holding a copy of the press event. The drag state (lifted
 * cell, image size, finger offset) is filled in through the static setters, and showDragImage puts
 * up the floating copy. While that image exists, this view takes every touch: the image follows
 * the finger, and hovering over another cell runs a one-millisecond animation whose
 * DragGridAnimationListener handles the move. Lifting or cancelling ends the drag and calls the
 * adapter's finishDrag.
 */
package com.jalvotra.caimibbssdk.widget.drag;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import unnamed.DragForumAdapter;
import unnamed.DragGridAnimationListener;
import unnamed.DragGridLongClickListener;

/**
 * The grid of the user's boards: a long press lifts a cell (DragGridLongClickListener), moving the finger
 * over another cell moves the item there (DragGridAnimationListener), lifting it drops the cell. The first
 * two boards stay in place.
 */
public class DragGridView extends GridView {
    public int dragPosition = AdapterView.INVALID_POSITION;
    /**
     * Where the latest press landed, in this view's coordinates.
     */
    public int dragOriginX;
    public int dragOriginY;
    public int dragOffsetX;
    public int dragOffsetY;

    private int startPosition = AdapterView.INVALID_POSITION;
    private int targetPosition;
    /**
     * The finger's position within the lifted cell, subtracted so the image keeps the same grip
     * under the finger.
     */
    private int pointOffsetX;
    private int pointOffsetY;
    private int dragWidth;
    private int dragHeight;
    private int itemCount;
    private int rowCount;
    private int remainder;
    private boolean dragging;
    private boolean moving;
    /**
     * The toString of the newest move animation, read by the listeners through getAnimationTag.
     */
    private String animationTag;
    private View dragView;
    private ImageView dragImage;

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            dragOriginX = (int) ev.getX();
            dragOriginY = (int) ev.getY();
            // A fresh listener for each press, holding a copy from MotionEvent.obtain because the
            // framework may reuse the original event object.
            setOnItemLongClickListener(new DragGridLongClickListener(this, MotionEvent.obtain(ev)));
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a drag image the grid scrolls and clicks as usual.
        if (dragImage == null) {
            return super.onTouchEvent(ev);
        }
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Uses raw screen coordinates, since the image lives in the root view and not in
                // the grid.
                moveDragImage((int) ev.getRawX(), (int) ev.getRawY());
                // A new move is tried only while the dragging flag, set through setDragging, is
                // false.
                if (!dragging) {
                    moveTo(pointToPosition(x, y));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
            default:
                break;
        }
        // During a drag every event is consumed, so the grid does not scroll under the finger.
        return true;
    }

    /** Starts moving the lifted item to {@code position} (not onto the fixed first two). */
    private void moveTo(int position) {
        // INVALID_POSITION is -1, so position <= 1 rejects it along with the two fixed boards;
        // hovering over the lifted cell itself does nothing.
        if (position == AdapterView.INVALID_POSITION || position <= 1 || position == dragPosition) {
            return;
        }
        targetPosition = position;
        // The child index is the adapter position minus the first visible one. A cell scrolled off
        // screen starts no move, though targetPosition is already recorded.
        View target = getChildAt(position - getFirstVisiblePosition());
        if (target == null) {
            return;
        }
        // A zero-distance, one-millisecond animation moves nothing; it only makes the listener's
        // callbacks run on the target cell.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 0);
        animation.setDuration(1);
        animation.setAnimationListener(new DragGridAnimationListener(this));
        animationTag = animation.toString();
        target.startAnimation(animation);
    }

    public void showDragImage(Bitmap bitmap, int rawX, int rawY) {
        ViewGroup decor = (ViewGroup) getRootView();
        dragImage = new ImageView(getContext());
        dragImage.setImageBitmap(bitmap);
        dragImage.setAlpha(0.8f);
        // Added to the root view so the image can float above the grid. Its size comes from
        // setDragWidth and setDragHeight, which must be called first.
        decor.addView(dragImage, new FrameLayout.LayoutParams(dragWidth, dragHeight));
        moveDragImage(rawX, rawY);
    }

    private void moveDragImage(int rawX, int rawY) {
        int[] decorOnScreen = new int[2];
        getRootView().getLocationOnScreen(decorOnScreen);
        // Converts screen coordinates to root coordinates: a finger at raw 500 with offset 40 and
        // the root at screen 0 puts the image at 460.
        dragImage.setX(rawX - pointOffsetX - decorOnScreen[0]);
        dragImage.setY(rawY - pointOffsetY - decorOnScreen[1]);
    }

    private void endDrag() {
        ((ViewGroup) getRootView()).removeView(dragImage);
        // Cleared so onTouchEvent returns to normal grid handling.
        dragImage = null;
        moving = false;
        if (dragView != null) {
            // The lifted cell is made visible again.
            dragView.setVisibility(View.VISIBLE);
            dragView = null;
        }
        ((DragForumAdapter) getAdapter()).finishDrag();
    }

    /** Window position of the cell after the last item (where an added board lands). */
    public void getNewItemLocation(int[] location) {
        ExpandGridView.cellLocation(this, getCount() - 1, location);
    }

    // State used by the drag listeners.

    public static void setDragging(DragGridView view, boolean dragging) {
        view.dragging = dragging;
    }

    public static String getAnimationTag(DragGridView view) {
        return view.animationTag;
    }

    /** The position the lifted item currently has (the first two can't be lifted). */
    public static int getDragCount(DragGridView view) {
        return view.startPosition;
    }

    public static int getTargetPosition(DragGridView view) {
        return view.targetPosition;
    }

    public static void setDragPosition(DragGridView view, int position) {
        // Writes startPosition, the value that getDragCount returns.
        view.startPosition = position;
    }

    public static void setDragHeight(DragGridView view, int height) {
        view.dragHeight = height;
    }

    public static int getDragHeight(DragGridView view) {
        return view.dragHeight;
    }

    public static void setDragWidth(DragGridView view, int width) {
        view.dragWidth = width;
    }

    public static void setItemCount(DragGridView view, int count) {
        view.itemCount = count;
    }

    public static void setRemainder(DragGridView view, int remainder) {
        view.remainder = remainder;
    }

    public static int getRemainder(DragGridView view) {
        return view.remainder;
    }

    public static void setRowCount(DragGridView view, int rowCount) {
        view.rowCount = rowCount;
    }

    public static void setDragOffsetX(DragGridView view, int offset) {
        view.pointOffsetX = offset;
    }

    public static void setDragOffsetY(DragGridView view, int offset) {
        view.pointOffsetY = offset;
    }

    public static void setDragView(DragGridView view, View dragView) {
        view.dragView = dragView;
    }

    public static void beginDrag(DragGridView view) {
        view.moving = true;
    }
}
