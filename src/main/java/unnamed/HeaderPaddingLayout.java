/*
 * FrameLayout container for a grid header or footer view that sizes and places itself by the
 * grid's padding. onMeasure narrows the width to the grid's content width. onLayout shifts the
 * container so its left edge sits at the grid's left padding plus its own.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvotra.financessdk.widget.GridViewWithHeaderAndFooter;

/**
 * Wraps a view of {@link GridViewWithHeaderAndFooter} in a
 * FrameLayout so that it can be padded/inset.
 */
public class HeaderPaddingLayout extends FrameLayout {

    final GridViewWithHeaderAndFooter gridView;

    public HeaderPaddingLayout(final GridViewWithHeaderAndFooter gvhaf,
                        final Context context) {
        super(context);
        this.gridView = gvhaf;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {

        int paddingLeft = gridView.getPaddingLeft() + getPaddingLeft();

        // If the parent placed it elsewhere, it is moved by the difference; e.g. grid padding 16
        // plus own 0 at left 0 shifts it by +16.
        if (paddingLeft != left) {
            final int offset = paddingLeft - left;
            offsetLeftAndRight(offset);
        }

        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the parent's width mode but replaces the size; e.g. a grid measured at 400 with
        // padding 16 on each side gives 368.
        final int measureSpecW = View.MeasureSpec.makeMeasureSpec(
                gridView.getMeasuredWidth() - gridView.getPaddingLeft()
                        - gridView.getPaddingRight(),
                View.MeasureSpec.getMode(widthMeasureSpec));

        super.onMeasure(measureSpecW, heightMeasureSpec);
    }

}
