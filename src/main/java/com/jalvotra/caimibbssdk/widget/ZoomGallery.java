/*
 * Shows one picture at a time from an ImageProvider. switchToItem loads a picture and resets the
 * zoom. layoutItem fits it into the view at the current zoom and clears the pan offsets, and
 * onDraw draws it shifted by offsetX and offsetY. ZoomGalleryScroller receives the touch events
 * and works on the offsets, pending scroll, scrolling flag and item switching through the static
 * accessors.
 */
package com.jalvotra.caimibbssdk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.GalleryPositionListener;
import unnamed.ImageProvider;
import unnamed.ZoomGalleryScroller;

/**
 * Pictures one at a time, fitted to the view and zoomable; dragging sideways past a third of the width
 * pages to the neighbour (ZoomGalleryScroller), a zoomed picture taller than the view scrolls up and down.
 */
public class ZoomGallery extends View {
    /**
     * Each step multiplies or divides by 1.25. From 1, six steps in give about 3.81, and the
     * seventh is capped at 4.
     */
    private static final float ZOOM_STEP = 1.25f;
    private static final float MAX_ZOOM = 4f;

    /** The shown picture: where it is drawn (view coordinates before the offsets). */
    public static class Item {
        public final Rect bounds = new Rect();
        /**
         * 2 when the laid-out picture is taller than the view, otherwise 1.
         */
        public int rowCount = 1;
        Bitmap bitmap;
    }

    private ImageProvider adapter;
    private GalleryPositionListener listener;
    private final ZoomGalleryScroller scroller;
    private final Item currentItem = new Item();
    /**
     * -1 until a picture is shown.
     */
    private int currentIndex = -1;
    private int offsetX;
    private int offsetY;
    private int pendingScroll;
    private boolean scrolling;
    private boolean moved;
    private float zoom = 1f;

    public ZoomGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new ZoomGalleryScroller(this, context);
    }

    public void setAdapter(ImageProvider adapter) {
        this.adapter = adapter;
        // Reset so that picture 0 is loaded even if it was the index shown before.
        currentIndex = -1;
        if (adapter != null && adapter.getCount() > 0) {
            switchToItem(this, 0, true, true);
        }
        invalidate();
    }

    public void setSelectedChangeListener(GalleryPositionListener listener) {
        this.listener = listener;
    }

    public void setSelectIndex(int index) {
        if (adapter != null && index >= 0 && index < adapter.getCount()) {
            offsetX = 0;
            offsetY = 0;
            switchToItem(this, index, true, true);
        }
    }

    public int getSelectIndex() {
        return currentIndex;
    }

    public void zoomIn() {
        // Zooming lays the picture out again, which re-centres it and clears any pan.
        zoom = Math.min(zoom * ZOOM_STEP, MAX_ZOOM);
        layoutItem();
    }

    public void zoomOut() {
        // Never below 1, the fitted size.
        zoom = Math.max(zoom / ZOOM_STEP, 1f);
        layoutItem();
    }

    /** Fits the picture into the view at the current zoom, centred. */
    private void layoutItem() {
        Bitmap bitmap = currentItem.bitmap;
        int w = getWidth();
        int h = getHeight();
        // Until the view is measured, or when there is no picture, the bounds just cover the view.
        if (bitmap == null || w == 0 || h == 0) {
            currentItem.bounds.set(0, 0, w, h);
            currentItem.rowCount = 1;
        } else {
            // The scale fits the whole picture, then multiplies by the zoom. A 540 by 540 picture
            // in a 1080 by 1920 view gives fit 2 and bounds 0,420 to 1080,1500. At zoom 4 it gives
            // fit 8, bounds -1620,-1200 to 2700,3120 and rowCount 2.
            float fit = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight()) * zoom;
            int bw = Math.round(bitmap.getWidth() * fit);
            int bh = Math.round(bitmap.getHeight() * fit);
            int left = (w - bw) / 2;
            int top = (h - bh) / 2;
            currentItem.bounds.set(left, top, left + bw, top + bh);
            currentItem.rowCount = bh > h ? 2 : 1;
        }
        offsetX = 0;
        offsetY = 0;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so it is recomputed when that changes.
        layoutItem();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Cleared on each press; setMoved marks a gesture that moved, and such a gesture then
            // gives no click.
            moved = false;
        }
        boolean handled = scroller.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && !moved) {
            performClick();
        }
        // With an adapter set, the view claims every event so it keeps receiving the rest of the
        // gesture.
        return handled || adapter != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentItem.bitmap == null) {
            return;
        }
        canvas.save();
        // The offsets pan the picture: a positive offsetX moves it left.
        canvas.translate(-offsetX, -offsetY);
        canvas.drawBitmap(currentItem.bitmap, null, currentItem.bounds, null);
        canvas.restore();
    }

    // State used by ZoomGalleryScroller and its listeners.

    public static ImageProvider getAdapter(ZoomGallery gallery) {
        return gallery.adapter;
    }

    public static Item getCurrentItem(ZoomGallery gallery) {
        return gallery.currentItem;
    }

    public static int getCurrentIndex(ZoomGallery gallery) {
        return gallery.currentIndex;
    }

    public static int getOffsetX(ZoomGallery gallery) {
        return gallery.offsetX;
    }

    public static void setOffsetX(ZoomGallery gallery, int offsetX) {
        gallery.offsetX = offsetX;
    }

    public static int getOffsetY(ZoomGallery gallery) {
        return gallery.offsetY;
    }

    public static void setOffsetY(ZoomGallery gallery, int offsetY) {
        gallery.offsetY = offsetY;
    }

    public static int getPendingScroll(ZoomGallery gallery) {
        return gallery.pendingScroll;
    }

    public static void setPendingScroll(ZoomGallery gallery, int pendingScroll) {
        gallery.pendingScroll = pendingScroll;
    }

    public static int getViewWidth(ZoomGallery gallery) {
        return gallery.getWidth();
    }

    public static int getViewHeight(ZoomGallery gallery) {
        return gallery.getHeight();
    }

    /** A third of the width: a gap wider than this beside the picture pages to the neighbour. */
    public static int getSwitchThreshold(ZoomGallery gallery) {
        // A 1080-wide view gives 360.
        return gallery.getWidth() / 3;
    }

    public static boolean isScrolling(ZoomGallery gallery) {
        return gallery.scrolling;
    }

    public static void setScrolling(ZoomGallery gallery, boolean scrolling) {
        gallery.scrolling = scrolling;
    }

    public static void setMoved(ZoomGallery gallery, boolean moved) {
        gallery.moved = moved;
    }

    public static void redraw(ZoomGallery gallery) {
        gallery.invalidate();
    }

    /** Shows picture {@code index} unzoomed; {@code notify} tells the listener. */
    public static void switchToItem(ZoomGallery gallery, int index, boolean notify, boolean force) {
        // The same index without force does nothing and keeps the zoom and pan.
        if (index == gallery.currentIndex && !force) {
            return;
        }
        gallery.currentIndex = index;
        // The adapter must be set; its picture for index replaces the one shown.
        gallery.currentItem.bitmap = gallery.adapter.getImage(index);
        // Each newly shown picture starts unzoomed and centred.
        gallery.zoom = 1f;
        gallery.layoutItem();
        if (notify && gallery.listener != null) {
            gallery.listener.onGalleryIndexChanged(gallery, index);
        }
    }
}
