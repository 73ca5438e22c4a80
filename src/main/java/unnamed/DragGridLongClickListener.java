/*
 * Starts a drag when a grid item is long-pressed. It records the position, hides the item's view
 * behind a bitmap of it drawn at the finger's screen point, and tells the grid to begin dragging.
 * Coordinates come from the MotionEvent given at construction, not from the long click itself, so
 * that object must hold the latest touch. The drag is refused when getDragCount reports one or
 * fewer.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalvotra.caimibbssdk.widget.drag.DragGridView;

public class DragGridLongClickListener implements AdapterView.OnItemLongClickListener{
    final DragGridView gridView;
    final MotionEvent touchEvent;

    /**
     * Starts dragging the long-clicked item of the given DragGridView.
     * @param gridView
     * @param touchEvent
     */
    public DragGridLongClickListener(DragGridView gridView, MotionEvent touchEvent){
        this.gridView = gridView;
        this.touchEvent = touchEvent;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position,long id) {
        int x = (int) touchEvent.getX();
        int y = (int) touchEvent.getY();
        // The position is stored before the count check, so a refused drag still leaves it
        // updated.
        DragGridView.setDragPosition(gridView, position);
        gridView.dragPosition = position;
        if(DragGridView.getDragCount(gridView) <= 1) {
            return false;
        }
        // getChildAt takes an index among the visible children, hence the subtraction of the first
        // visible position.
        ViewGroup dragger = (ViewGroup) gridView.getChildAt(gridView.dragPosition- gridView.getFirstVisiblePosition());
        TextView textView = (TextView) dragger.findViewById(ViewIds.bbs_forum_tv);
        textView.setSelected(true);
        textView.setEnabled(false);
        DragGridView.setDragHeight(gridView, dragger.getHeight());
        DragGridView.setDragWidth(gridView, dragger.getWidth());
        DragGridView.setItemCount(gridView, gridView.getCount());
        // The row count is the item height divided by 4, rounded up. For example, a height of 130
        // gives 32 with remainder 2, so the count is 33.
        int rowCount = DragGridView.getDragHeight(gridView)/4;
        DragGridView.setRemainder(gridView, DragGridView.getDragHeight(gridView)%4);
        if(DragGridView.getRemainder(gridView) != 0){
            rowCount++;
            DragGridView.setRowCount(gridView, rowCount);
        }else {
            DragGridView.setRowCount(gridView, rowCount);
        }
        if(gridView.dragPosition == AdapterView.INVALID_POSITION) {
            return false;
        }
        DragGridView.setDragOffsetX(gridView, gridView.dragOriginX - dragger.getLeft());
        DragGridView.setDragOffsetY(gridView, gridView.dragOriginY - dragger.getTop());
        // The public offset fields hold raw minus local coordinates, which is where the view that
        // reported the touch sits on screen. The setters above get the press point relative to the
        // item's corner.
        gridView.dragOffsetX =(int) (touchEvent.getRawX() - x);
        gridView.dragOffsetY =(int)(touchEvent.getRawY() - y);
        DragGridView.setDragView(gridView, dragger);
        // The old cache is destroyed and caching is enabled again, so the bitmap shows the item as
        // it looks now: selected and disabled.
        dragger.destroyDrawingCache();
        dragger.setDrawingCacheEnabled(true);
        Bitmap drawableBitmap = Bitmap.createBitmap(dragger.getDrawingCache());
        gridView.showDragImage(drawableBitmap,(int)touchEvent.getRawX(),(int) touchEvent.getRawY());
        DragGridView.beginDrag(gridView);
        // The real item is hidden only after the floating image is shown. The parent is kept from
        // intercepting touches so that later moves reach the grid, and returning true consumes the
        // long click.
        dragger.setVisibility(View.INVISIBLE);
        DragGridView.setDragging(gridView, false);
        gridView.requestDisallowInterceptTouchEvent(true);
        return true;
    }
}
