/*
 * Applies theme styles to the action bar views. setActionBarStyle picks a style resource, and
 * applyActionBarStyle reads the bar's height and background from it. That call also fills the
 * style ids that the item, title and underline methods use later, so it must run before them. A
 * field left at -1 means "not set", and the matching apply method then leaves its view unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * ActionBar样式应用
 */
class ActionBarStyleApplier {
    /**
     * Each id stays -1 until applyActionBarStyle reads it from the chosen style. The tab ids come
     * from a nested tab host style.
     */
    private int actionBarStyleRes = -1;
    private int leftTabStyleRes = -1;
    private int rightTabStyleRes = -1;
    private Context context;

    public ActionBarStyleApplier(Context context) {
        // Holds the application context rather than the context passed in.
        this.context = context.getApplicationContext();
    }

    public void setActionBarStyle(int res) {
        actionBarStyleRes = res;
    }

    /**
     * Filled by applyActionBarStyle. Before that call these defaults make the item, title and
     * underline methods change nothing, except that the underline stays visible.
     */
    private int leftStyleRes = -1;
    private int centerTitleStyleRes = -1;
    private int hintTitleStyleRes = -1;
    private int menuStyleRes = -1;
    private int underlineBackgroundRes = -1;
    private boolean showUnderline = true;

    public void applyItemStyle(TextView view) {
        // Only a positive id counts as set here; the title and underline methods test against -1
        // instead.
        if (leftStyleRes > 0) {
            view.setTextAppearance(context, leftStyleRes);
            final TypedArray a = context.obtainStyledAttributes(leftStyleRes, StyleableIds.libe_itemstyle);
            // If the style defines no background, getDrawable returns null and the view's existing
            // background is cleared.
            view.setBackgroundDrawable(a.getDrawable(StyleableIds.libe_itemstyle_libe_background));
            Drawable left = a.getDrawable(StyleableIds.libe_itemstyle_libe_drawable);
            // The left compound drawable is replaced only when the style defines one.
            if (left != null) {
                view.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
            }

            a.recycle();
        }
    }

    public void applyCenterTitleStyle(TextView view) {
        if (centerTitleStyleRes != -1) {
            view.setTextAppearance(context, centerTitleStyleRes);
        }
    }

    public void applyUnderlineStyle(View view) {
        if (underlineBackgroundRes != -1) {
            view.setBackgroundResource(underlineBackgroundRes);
        }

        // Hiding happens on its own, whether or not an underline background was applied.
        if (!showUnderline) {
            ViewVisibilityUtils.hide(view);
        }
    }

    public void applyActionBarStyle(ViewGroup actionLayout) {
        if (actionBarStyleRes > 0) {
            final TypedArray a = context.obtainStyledAttributes(actionBarStyleRes, StyleableIds.libe_ationbar);

            // Falls back to 54 dp, converted to pixels, when the style gives no height. A result
            // of zero or less leaves the layout params untouched.
            int actionBarHeight = a.getDimensionPixelSize(StyleableIds.libe_ationbar_libe_actionbar_height, DimenUtils.dpToPx(context, 54.0F));
            if (actionBarHeight > 0) {
                // A freshly inflated root has no layout params yet, so it gets new ones with full
                // width. Otherwise only the height is changed in place.
                if (actionLayout.getLayoutParams() == null) {
                    actionLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, actionBarHeight));
                } else {
                    actionLayout.getLayoutParams().height = actionBarHeight;
                }
            }

            actionLayout.setBackgroundDrawable(a.getDrawable(StyleableIds.libe_ationbar_libe_actionbar_background));
            // Each id that is absent becomes -1, which makes the later apply call skip its view.
            leftStyleRes = a.getResourceId(StyleableIds.libe_ationbar_libe_actionbar_leftstyle, -1);
            centerTitleStyleRes = a.getResourceId(StyleableIds.libe_ationbar_libe_actionbar_centertitle_style, -1);
            hintTitleStyleRes = a.getResourceId(StyleableIds.libe_ationbar_libe_actionbar_hinttitle_style, -1);
            menuStyleRes = a.getResourceId(StyleableIds.libe_ationbar_libe_actionbar_menustyle, -1);
            underlineBackgroundRes = a.getResourceId(StyleableIds.libe_ationbar_libe_actionbar_underline_background, -1);
            showUnderline = a.getBoolean(StyleableIds.libe_ationbar_libe_actionbar_show_underline, true);

            // Read before recycle, because the TypedArray may not be used after it is recycled.
            int tab = a.getResourceId(StyleableIds.libe_ationbar_libe_actionbar_tabstyle, -1);
            a.recycle();

            if (tab != -1) {
                // A second lookup, this time into the tab host style the bar style points to.
                final TypedArray ta = context.obtainStyledAttributes(tab, StyleableIds.libe_tabhost);
                leftTabStyleRes = ta.getResourceId(StyleableIds.libe_tabhost_libe_lefttab_style, -1);
                rightTabStyleRes = ta.getResourceId(StyleableIds.libe_tabhost_libe_righttab_style, -1);
                ta.recycle();
            }
        }
    }
}
