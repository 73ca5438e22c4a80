/*
 * Holds int constants sharing the upper half 0x7f07, mostly paired _red and _white variants. The
 * lbe_/libe_ run (0x7f070092 to 0x7f0700a6) and the sw_ run (0x7f0700ab to 0x7f0700b3) each rise
 * with the names' string order.
 */
package unnamed;

public final class StyleRes {

	/**
	 * In each pair the _red entry is exactly one below its _white twin, for example
	 * libe_ab_title_style_red 0x7f07009e and libe_ab_title_style_white 0x7f07009f, because red
	 * sorts before white.
	 */
	public static final int libe_base_textAppearance_white = 0x7f0700a3;

	public static final int libe_base_textAppearance_red = 0x7f0700a2;

	public static final int libe_actionbarstyle_white = 0x7f0700a1;

	public static final int libe_actionbarstyle_red = 0x7f0700a0;

	public static final int libe_ab_title_style_white = 0x7f07009f;

	public static final int libe_ab_title_style_red = 0x7f07009e;

	public static final int libe_ab_hinttitle_style_white = 0x7f070097;

	public static final int libe_ab_hinttitle_style_red = 0x7f070096;

	public static final int libe_ab_tabhost_style_white = 0x7f07009d;

	public static final int libe_ab_tabhost_style_red = 0x7f07009c;

	public static final int libe_ab_left_style_white = 0x7f070099;

	public static final int libe_ab_left_style_red = 0x7f070098;

	public static final int libe_ab_menu_style_white = 0x7f07009b;

	public static final int libe_ab_menu_style_red = 0x7f07009a;

	public static final int libe_tab_textapperence_white = 0x7f0700a6;

	public static final int libe_tab_textapperence_red = 0x7f0700a5;

	public static final int libe_tab = 0x7f0700a4;

	/**
	 * The lbe_ names hold the lowest values, 0x7f070092 to 0x7f070095, because lbe_ sorts before
	 * libe_.
	 */
	public static final int lbe_lefttab_style_white = 0x7f070093;

	public static final int lbe_lefttab_style_red = 0x7f070092;

	public static final int lbe_righttab_style_white = 0x7f070095;

	public static final int lbe_righttab_style_red = 0x7f070094;

	public static final int sw_subtitle_textAppearance = 0x7f0700b1;
	public static final int sw_subtitle_textAppearance_test = 0x7f0700b2;
	/**
	 * sw_CustomCirclePageIndicator is the lowest in its run at 0x7f0700ab because its uppercase C
	 * sorts before the lowercase names that follow.
	 */
	public static final int sw_CustomCirclePageIndicator = 0x7f0700ab;

	public static final int sw_divider = 0x7f0700ac;
	public static final int sw_divider_Title = 0x7f0700ad;

	public static final int sw_titlebarstyle = 0x7f0700b3;

	public static final int sw_listItemStyle1 = 0x7f0700ae;
	public static final int sw_listItemStyle1_TextView = 0x7f0700af;

	public static final int sw_listItemText = 0x7f0700b0;

}
