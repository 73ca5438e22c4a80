/*
 * Stores display settings through setters. applyTo then copies them onto a TextView button and
 * sizes the button for a LinearLayout row.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One button of a swipe menu: background, title text, size, colour and width in pixels.
 */
public class SwipeMenuItem {
    final Context context;
    int background;
    int title;
    int titleSize;
    int titleColor;
    /**
     * Width in pixels. If it is left at 0, applyTo gives the button zero width.
     */
    int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(int resId) {
        this.background = resId;
    }

    public void setTitle(int resId) {
        this.title = resId;
    }

    public void setTitleSize(int sp) {
        this.titleSize = sp;
    }

    public void setTitleColor(int color) {
        this.titleColor = color;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /** Shows this item on the given button. */
    public void applyTo(TextView button) {
        // A zero resource id or a size of 0 or less keeps what the button already had. For
        // example, setTitleSize(16) gives 16 sp text.
        if (background != 0) button.setBackgroundResource(background);
        if (title != 0) button.setText(title);
        if (titleSize > 0) button.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        // Always applied. An unset colour is 0, which is fully transparent.
        button.setTextColor(titleColor);
        // These are LinearLayout params, so the button's parent should be a LinearLayout. The
        // height always fills the parent.
        button.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
