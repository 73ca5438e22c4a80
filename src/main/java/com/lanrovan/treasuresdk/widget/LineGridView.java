/*
 * Draws divider lines over a grid after its cells are drawn, so the lines sit on top of cell
 * content. The column count comes from the grid width divided by the first child's width. Each
 * visible cell gets a right edge, a bottom edge or both, depending on whether it ends a row or
 * sits in a partial last row. Extra vertical lines then continue the grid across the empty slots
 * to the right of the last cell.
 */
package com.lanrovan.treasuresdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import unnamed.ColorRes;

public class LineGridView extends GridView {

    public LineGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineGridView(Context context) {
        super(context);
    }

    // 绘制完单元格之后再绘制分隔线
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);// 绘制完单元格

        View cellView = getChildAt(0);
        if (cellView == null) {
            super.dispatchDraw(canvas);
            return;
        }
        // Uses integer division: a 720 px grid with 240 px cells gives 3 columns.
        int columnCount = getWidth() / cellView.getWidth();
        int cellCount = getChildCount();

        // 开始绘制分隔线
        Paint p = new Paint();
        p.setStyle(Paint.Style.STROKE);
        p.setColor(getContext().getResources().getColor(ColorRes.sw_divider));

        for (int i = 0; i < cellCount; i++) {
            View cell = getChildAt(i);

            // With 3 columns and 7 cells, indices 2 and 5 end a row and get only a bottom line,
            // index 6 is past the 6-cell threshold and gets only a right line, and 0, 1, 3 and 4
            // get both. When the cell count is a multiple of the column count, the threshold
            // equals cellCount and is never passed, so a full last row also gets bottom lines.
            if ((i + 1) % columnCount == 0) {
                // 每行最右边的那列
                canvas.drawLine(cell.getLeft(), cell.getBottom(),
                        cell.getRight(), cell.getBottom(), p);
            } else if ((i + 1) > (cellCount - (cellCount % columnCount))) {
                //最后一行
                canvas.drawLine(cell.getRight(), cell.getTop(),
                        cell.getRight(), cell.getBottom(), p);

            } else {
                //中间的单元
                canvas.drawLine(cell.getRight(), cell.getTop(),
                        cell.getRight(), cell.getBottom(), p);
                canvas.drawLine(cell.getLeft(), cell.getBottom(),
                        cell.getRight(), cell.getBottom(), p);
            }
        }

        //补画最后一行空白单元格的竖线
        if (cellCount % columnCount != 0) {
            // For 3 columns and 7 cells this loop runs twice: once at the last cell's right edge
            // and once a cell width further right.
            for (int i = 0; i < (columnCount - cellCount % columnCount); i++) {
                View cell = getChildAt(cellCount - 1);
                canvas.drawLine(cell.getRight() + cell.getWidth() * i, cell.getTop(), cell.getRight() + cell.getWidth() * i, cell.getBottom(), p);
            }
        }
    }
}
