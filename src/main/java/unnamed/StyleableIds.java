/*
 * Attribute arrays and the indexes into them, used with obtainStyledAttributes to read the action
 * bar, item and tab host styles. Each index constant is a position within its own array.
 * Reordering an array therefore requires updating every index that points into it, or reads return
 * the wrong attributes.
 */
package unnamed;

import com.jalvotra.miaodai.R;

public final class StyleableIds {
    /**
     * Positions 0 to 9 hold style, height, background, show-underline, underline background, left,
     * center title, hint title, menu and tab style.
     */
    public static final int[] libe_ationbar = { R.attr.libe_actionbar_style, R.attr.libe_actionbar_height, R.attr.libe_actionbar_background, R.attr.libe_actionbar_show_underline, R.attr.libe_actionbar_underline_background, R.attr.libe_actionbar_leftstyle, R.attr.libe_actionbar_centertitle_style, R.attr.libe_actionbar_hinttitle_style, R.attr.libe_actionbar_menustyle, R.attr.libe_actionbar_tabstyle };

    /**
     * The constants below are listed out of order, but each matches its position. For example,
     * leftstyle is 5 because R.attr.libe_actionbar_leftstyle sits sixth in the array.
     */
    public static final int libe_ationbar_libe_actionbar_style = 0;

    public static final int libe_ationbar_libe_actionbar_background = 2;

    public static final int libe_ationbar_libe_actionbar_show_underline = 3;

    public static final int libe_ationbar_libe_actionbar_centertitle_style = 6;

    public static final int libe_ationbar_libe_actionbar_hinttitle_style = 7;

    public static final int libe_ationbar_libe_actionbar_leftstyle = 5;

    public static final int libe_ationbar_libe_actionbar_menustyle = 8;

    public static final int libe_ationbar_libe_actionbar_underline_background = 4;

    public static final int libe_ationbar_libe_actionbar_height = 1;

    public static final int libe_ationbar_libe_actionbar_tabstyle = 9;

    /**
     * ActionBarStyleApplier applies the text appearance through setTextAppearance with the whole
     * style. It reads only the background and drawable indexes from this array.
     */
    public static final int[] libe_itemstyle = { R.attr.libe_textapprence, R.attr.libe_background, R.attr.libe_drawable };

    public static final int libe_itemstyle_libe_background = 1;

    public static final int libe_itemstyle_libe_textapprence = 0;

    public static final int libe_itemstyle_libe_drawable = 2;

    /**
     * Left tab style is at position 0 and right tab style at position 1, matching the two
     * constants below.
     */
    public static final int[] libe_tabhost = { R.attr.libe_lefttab_style, R.attr.libe_righttab_style };

    public static final int libe_tabhost_libe_lefttab_style = 0;

    public static final int libe_tabhost_libe_righttab_style = 1;
}
