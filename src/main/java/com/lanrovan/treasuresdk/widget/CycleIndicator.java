/*
 * Draws one marker view inside a horizontal strip split into itemCount equal slots, and slides it
 * between slots with a 500 ms translate animation. The constructor reads the slot count and marker
 * drawable from XML attributes and builds the marker, but nothing moves until onSizeChanged
 * supplies the width. That width goes to setItemCount, which recomputes the slot width and
 * rebuilds the marker. Every rebuild replays the current index through setIndicatorIndex, and each
 * later index change animates from the previous slot to the new one.
 */
package com.lanrovan.treasuresdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import unnamed.StyleableRes;

/**
 * 轮播组件index指示器
 */
public class CycleIndicator extends LinearLayout {

    /**
     * Defaults to 2 when the attribute is absent; it is the divisor for itemWidth, so it must be
     * greater than zero.
     */
    private int itemCount; //index个数
    private Drawable indicatorDrawable; //index样式
    private Interpolator interpolator = new AccelerateDecelerateInterpolator(); //动画
    /**
     * Cleared by the first setIndicatorIndex call that actually animates; after that isForward
     * never changes.
     */
    private boolean isFirstLayout = true; //是否第一次绘画
    private TranslateAnimation animation;
    /**
     * Forward offsets are measured rightward from slot 0; backward offsets are measured leftward
     * from the last slot.
     */
    private boolean isForward = true; //指示方向
    private int itemWidth; //每个item的宽度
    private int width; //本指示器总宽度
    private Context context;
    private int index;
    private View indicatorView;

    public CycleIndicator(Context context) {
        this(context, null);
    }

    public CycleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                StyleableRes.sw_CycleIndicator);
        itemCount = typedArray.getInt(
                StyleableRes.sw_CycleIndicator_sw_indicatorCount, 2);
        indicatorDrawable = typedArray.getDrawable(StyleableRes.sw_CycleIndicator_sw_indicator);
        typedArray.recycle();
        // At this point width and itemWidth are still 0, so the margin comes out negative and
        // setIndicatorIndex only records the index.
        setupIndicatorView(context);
    }

    public void setItemCount(int count) {
        this.itemCount = count;
        Drawable background = this.getBackground();
        //已知宽度时按宽度均分，否则按背景图宽度均分
        if (width > 0) {
            this.itemWidth = width / itemCount;
        } else {
            this.itemWidth = background.getIntrinsicWidth() / itemCount;
        }
        setupIndicatorView(context);
    }

    private void setupIndicatorView(Context context) {
        if (indicatorDrawable != null) {
            // The marker view is reused across rebuilds, so it must be detached before it is added
            // again with new layout params.
            removeAllViews();
            int height = indicatorDrawable.getIntrinsicHeight();
            int w = indicatorDrawable.getIntrinsicWidth();
            LayoutParams layoutParams = new LayoutParams(
                    w, height
            );
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            // Centers the marker in the first slot: a 100 px slot and a 20 px drawable give a 40
            // px margin, and animation offsets are added on top of this.
            layoutParams.leftMargin = (itemWidth - w) / 2;
            if (indicatorView == null) {
                indicatorView = new View(context);
                indicatorView.setBackgroundDrawable(indicatorDrawable);
            }
            addView(indicatorView, layoutParams);
            // Replaying the current index makes the from and to positions equal, so the marker is
            // placed in its slot without visible motion.
            setIndicatorIndex(index);
        }
    }

    public void setIndicatorIndex(int index) {
        int offset = itemWidth;
        int fromIndex = this.index;
        // The index is stored even when no animation runs, so a call made before layout becomes
        // the start point of the first animated call.
        this.index = index;
        if (width > 0 && indicatorView != null) {
            //第一次绘制时，根据起止位置确定指示方向
            if (isFirstLayout) {
                if (fromIndex > this.index) {
                    isForward = false;
                }
                isFirstLayout = false;
            }
            animation = null;

            if (isForward) {
                animation = new TranslateAnimation(fromIndex * offset, index * offset, 0, 0);
            } else {
                // Example with 4 slots of 50 px, moving from index 3 to index 1: the animation
                // runs from -(4-3-1)*50 = 0 to -(4-1-1)*50 = -100 px.
                animation = new TranslateAnimation((itemCount - fromIndex - 1) * -1 * offset,
                        (itemCount - index - 1) * -1 * offset, 0, 0);
            }

            animation.setInterpolator(interpolator);
            animation.setDuration(500);//500ms
            indicatorView.startAnimation(animation);
            // Keeps the marker at the end position after the animation finishes, because a view
            // animation does not move the view's layout.
            animation.setFillAfter(true);

        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The width must be stored before setItemCount runs, so that the slot width comes from the
        // measured width and not from the background drawable.
        this.width = w;
        setItemCount(itemCount);
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
