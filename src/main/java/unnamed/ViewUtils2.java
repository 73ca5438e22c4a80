/*
 * Static helpers that set typeface, color and underline on TextViews; null views are skipped.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Text styles of the wealth plan: highlighted figures and links.
 */
public class ViewUtils2 {

    /**
     * Each non-null view gets bold text and the same fixed color; a call with no arguments does
     * nothing.
     */
    public static void styleHighlights(TextView... views) {
        for (TextView view : views) {
            if (view != null) {
                view.setTypeface(Typeface.DEFAULT_BOLD);
                view.setTextColor(Color.rgb(0xE0, 0x4B, 0x3A));
            }
        }
    }

    public static void styleLink(TextView view) {
        if (view != null) {
            // OR-ing keeps the view's other paint flags and adds the underline.
            view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            view.setTextColor(Color.rgb(0x1E, 0x6F, 0xD9));
        }
    }
}
