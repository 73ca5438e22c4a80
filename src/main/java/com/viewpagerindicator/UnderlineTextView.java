/*
 * TextView that draws its own underline beneath each laid-out line of text. The Paint's width and
 * color and the vertical offset are computed once, at construction, from the text size, the
 * default text color and the font metrics. onDraw uses them after the normal text drawing. Callers
 * can change width and color later or switch the line off.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 下划线 组件
 */
public class UnderlineTextView extends TextView {

    private Paint paint;
    // 布局里下划线的y轴偏移
    private int underlineOffset;

    // 是否显示下划线
    private boolean showUnderline = true;

    public UnderlineTextView(Context context) {
        super(context);
        init(context);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public UnderlineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint();
        // 设置画笔属性
        paint.setStrokeWidth(getTextSize() / 18f);
        // Captured only here, so a later text color change does not recolor the line; setLineColor
        // does that.
        paint.setColor(getTextColors().getDefaultColor());

        Paint.FontMetricsInt fontMetricsInt = getPaint().getFontMetricsInt();
        // 通过计算 bottom ascent 以及 lineheight 得出 offset
        underlineOffset = Math.abs(fontMetricsInt.bottom - fontMetricsInt.ascent - getLineHeight()) - (fontMetricsInt.bottom - fontMetricsInt.descent);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!TextUtils.isEmpty(getText()) && showUnderline) {
            int lineCount = getLineCount();

            Layout layout = getLayout();
            int top = getPaddingTop();

            int leftPadding = getPaddingLeft();
            // 遍历所有行绘制行底下划线
            for (int i = 0; i < lineCount; i++) {
                // Layout positions are relative to the text area, so the left padding is added to
                // reach view coordinates.
                float left = leftPadding + layout.getLineLeft(i);
                float right = leftPadding + layout.getLineRight(i);
                int lineBottom = layout.getLineBottom(i);
                // Example: line bottom 50, top padding 4, offset 1 gives y = 50 + 4 - 1 + 12 = 65.
                int bottom = lineBottom + top - underlineOffset + 12;// 下划线下移12px
                canvas.drawLine(left, bottom, right, bottom, paint);
            }
        }
    }


    public void setLineWeight(float lineWeight) {
        // Neither this nor setLineColor calls invalidate, so the change appears on the next
        // redraw.
        paint.setStrokeWidth(lineWeight);
    }

    public void setLineColor(int color) {
        paint.setColor(color);
    }

    public void setShowUnderline(boolean show) {
        showUnderline = show;
        // Forces a redraw so the line appears or disappears at once.
        invalidate();
    }
}
