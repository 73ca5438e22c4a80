/*
 * Two text segments side by side, one marked by a white background and red text. A tap on the
 * unmarked segment marks it and tells the listener; setIsLeft changes the mark from code without
 * telling it.
 */
package com.jalvotra.caimibbssdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.StringIds;

/** The compose screen's title switch: new thread (left) or new short post (right). */
public class TabSwitch extends LinearLayout {

    public interface OnTabSwitchListener {
        void onTabSwitch(boolean isLeft);
    }

    private final TextView left;
    private final TextView right;
    /**
     * Starts on the left segment.
     */
    private boolean isLeft = true;
    private OnTabSwitchListener listener;

    public TabSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Both segments must exist before show, which styles them together.
        left = segment(StringIds.bbstxtPost, true);
        right = segment(StringIds.bbstxtPostWeibo, false);
        show();
    }

    private TextView segment(int text, final boolean isLeftSegment) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // 10 dp horizontally and half that vertically: 30 and 15 pixels at density 3.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the segment already marked changes nothing and calls no listener.
                if (isLeft != isLeftSegment) {
                    setIsLeft(isLeftSegment);
                    if (listener != null) {
                        listener.onTabSwitch(isLeftSegment);
                    }
                }
            }
        });
        addView(view);
        return view;
    }

    public void setOnSwitchListener(OnTabSwitchListener listener) {
        this.listener = listener;
    }

    public void setIsLeft(boolean isLeft) {
        this.isLeft = isLeft;
        show();
    }

    /**
     * The marked segment is white with red text; the other is transparent with white text.
     */
    private void show() {
        left.setBackgroundColor(isLeft ? Color.WHITE : Color.TRANSPARENT);
        left.setTextColor(isLeft ? Color.rgb(0xE5, 0x39, 0x35) : Color.WHITE);
        right.setBackgroundColor(isLeft ? Color.TRANSPARENT : Color.WHITE);
        right.setTextColor(isLeft ? Color.WHITE : Color.rgb(0xE5, 0x39, 0x35));
    }
}
