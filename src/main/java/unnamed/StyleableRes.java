/*
 * Attribute tables for custom views. Each int[] lists attribute ids in a fixed order, and each
 * name_attribute constant is that attribute's index into its array. This is the pairing that
 * obtainStyledAttributes and the TypedArray getters rely on. The arrays and the
 * CirclePageIndicator and CycleIndicator indices are blank finals set once in the static block,
 * and the rest are set inline.
 */
package unnamed;

public final class StyleableRes
{

    /**
     * A public constructor exists, but every member is static.
     */
    public StyleableRes()
    {
    }

    /**
     * Each array must keep its order, because the index constants below refer to positions in it.
     */
    public static final int libe_ationbar[];
    public static final int libe_itemstyle[];
    public static final int libe_tabhost[];
    public static final int sw_CirclePageIndicator[];
    public static final int sw_CycleIndicator[];
    public static final int sw_titlebar[];
    /**
     * Example: libe_ationbar_libe_actionbar_tabstyle = 9 selects the last of the ten libe_ationbar
     * entries.
     */
    public static final int libe_ationbar_libe_actionbar_background = 2;
    public static final int libe_itemstyle_libe_background = 1;
    public static final int libe_itemstyle_libe_drawable = 2;
    public static final int libe_ationbar_libe_actionbar_centertitle_style = 6;
    public static final int libe_ationbar_libe_actionbar_hinttitle_style = 7;
    public static final int libe_ationbar_libe_actionbar_height = 1;
    public static final int libe_ationbar_libe_actionbar_leftstyle = 5;
    public static final int libe_ationbar_libe_actionbar_menustyle = 8;
    public static final int libe_ationbar_libe_actionbar_show_underline = 3;
    public static final int libe_ationbar_libe_actionbar_style = 0;
    public static final int libe_ationbar_libe_actionbar_tabstyle = 9;
    public static final int libe_ationbar_libe_actionbar_underline_background = 4;
    public static final int libe_itemstyle_libe_textapprence = 0;
    public static final int libe_tabhost_libe_lefttab_style = 0;
    public static final int libe_tabhost_libe_righttab_style = 1;
    /**
     * Assigned in the static block; each final must be set exactly once there.
     */
    public static final int sw_CirclePageIndicator_android_background;
    public static final int sw_CirclePageIndicator_android_orientation;
    public static final int sw_CirclePageIndicator_sw_centered;
    public static final int sw_CirclePageIndicator_sw_fillColor;
    public static final int sw_CirclePageIndicator_sw_pageColor;
    public static final int sw_CirclePageIndicator_sw_radius;
    public static final int sw_CirclePageIndicator_sw_snap;
    public static final int sw_CirclePageIndicator_sw_strokeColor;
    public static final int sw_CirclePageIndicator_sw_strokeWidth;
    public static final int sw_CycleIndicator_sw_indicator;
    public static final int sw_CycleIndicator_sw_indicatorCount;
    public static final int sw_titlebar_sw_titlebar_background = 1;
    public static final int sw_titlebar_sw_titlebar_backdrawable = 2;
    public static final int sw_titlebar_sw_titlebar_size = 0;
    public static final int sw_titlebar_sw_titlebar_subtitle_style = 3;

    static 
    {
        // The nine values 0 to 8 cover every position of the nine-entry sw_CirclePageIndicator
        // array.
        sw_CirclePageIndicator_sw_snap = 6;
        sw_CirclePageIndicator_android_orientation = 0;
        sw_CirclePageIndicator_android_background = 1;
        sw_CirclePageIndicator_sw_centered = 2;
        sw_CirclePageIndicator_sw_strokeColor = 7;
        sw_CirclePageIndicator_sw_pageColor = 4;
        sw_CirclePageIndicator_sw_strokeWidth = 8;
        sw_CirclePageIndicator_sw_radius = 5;
        sw_CirclePageIndicator_sw_fillColor = 3;
        sw_CycleIndicator_sw_indicatorCount = 1;
        sw_CycleIndicator_sw_indicator = 0;
        //                       0          1          2          3          4          5          6          7          8          9

		int[] tmpLibe_ationbar = { 0x7f010061,
				0x7f010062, 0x7f010063, 0x7f010064, 0x7f010065, 0x7f010066,
				0x7f010067, 0x7f010068, 0x7f010069, 0x7f01006a };
		// Moving an entry in any of these arrays without renumbering its constants makes
		// TypedArray lookups read the wrong attribute.
		libe_ationbar = tmpLibe_ationbar;
		int[] tmpItem = { 0x7f01006b, 0x7f01006c,
				0x7f01006d };
        libe_itemstyle = tmpItem;
		int[] tmpLibe_tabhost = { 0x7f01006e,
				0x7f01006f };
        libe_tabhost = tmpLibe_tabhost;
		int[] tmpSw_CirclePageIndicator = { 0x10100c4, 0x10100d4,
				0x7f010070, 0x7f010071, 0x7f010072, 0x7f010073, 0x7f010074,
				0x7f010075, 0x7f010076 };
        // Position 0 pairs with android_orientation and position 1 with android_background.
        sw_CirclePageIndicator = tmpSw_CirclePageIndicator;
		int[] tmpSw_CycleIndicator = { 0x7f010077,
				0x7f010078 };
        sw_CycleIndicator = tmpSw_CycleIndicator;
		int[] tmpSw_titlebar = { 0x7f010079, 0x7f01007a,
				0x7f01007b, 0x7f01007c };
        // Four entries, indexed 0 to 3 by the sw_titlebar_* constants.
        sw_titlebar = tmpSw_titlebar;
    }
}
