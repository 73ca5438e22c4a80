/*
 * Makes a GridView measure to the full height of all its rows instead of scrolling inside itself,
 * and reports window coordinates of a cell. getNextItemLocation finds the last item's cell through
 * cellLocation, which falls back to the last laid-out child and then to the grid itself.
 */
package com.jalvotra.caimibbssdk.widget.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/** A grid that is as tall as all its rows (it sits in a scrolling panel). */
public class ExpandGridView extends GridView {

    public ExpandGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored. AT_MOST with Integer.MAX_VALUE >> 2 (536870911,
        // which fits in the 30 size bits a MeasureSpec keeps beside its mode) lets the grid grow
        // to hold every row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    /** Window position of the cell of the last item (where an added item lands). */
    public void getNextItemLocation(int[] location) {
        cellLocation(this, getCount() - 1, location);
    }

    static void cellLocation(GridView grid, int position, int[] location) {
        // The child index is relative to the first visible item, e.g. position 6 with first
        // visible 4 gives child 2. An off-screen or negative index (an empty grid passes -1)
        // yields null. location must hold at least two ints for getLocationInWindow.
        View cell = grid.getChildAt(position - grid.getFirstVisiblePosition());
        if (cell == null) {
            cell = grid.getChildAt(grid.getChildCount() - 1);
        }
        if (cell == null) {
            grid.getLocationInWindow(location);
        } else {
            cell.getLocationInWindow(location);
        }
    }
}
