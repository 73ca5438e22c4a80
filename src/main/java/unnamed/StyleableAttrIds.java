/*
 * Attribute id tables for custom views: each int[] goes with int index constants that name
 * positions in it. For example, Button_android_button = 3 selects Button[3], the fourth entry. An
 * index only has meaning against its own array, so the order of each array is fixed by the indexes
 * that point into it. Some arrays have a named index for every slot, while others name only a few.
 */
package unnamed;

public final class StyleableAttrIds {

	/**
	 * Button has 13 entries, and its 13 indexes cover positions 0 through 12 once each; inserting
	 * or removing an entry would shift every index after it.
	 */
	public static final int[] Button = {
		0x1010095, 0x1010098, 0x10100af, 0x1010107, 0x101014f, 0x1010161, 0x1010162, 0x1010163, 0x1010164,
		0x1010171, 0x7f01000b, 0x7f01000c, 0x7f01000d
	};
	public static final int Button_android_button = 3;
	public static final int Button_android_drawablePadding = 9;
	public static final int Button_android_gravity = 2;
	public static final int Button_android_shadowColor = 5;
	public static final int Button_android_shadowDx = 6;
	public static final int Button_android_shadowDy = 7;
	public static final int Button_android_shadowRadius = 8;
	public static final int Button_android_text = 4;
	public static final int Button_android_textColor = 1;
	public static final int Button_android_textSize = 0;
	public static final int Button_drawableHeight = 11;
	public static final int Button_drawableWidth = 10;
	public static final int Button_maxTextLength = 12;
	/**
	 * CirclePageIndicator has 10 entries, and its indexes cover 0 through 9 exactly once; the
	 * constants are listed by name, not by position.
	 */
	public static final int[] CirclePageIndicator = {
		0x10100c4, 0x10100d4, 0x101018d, 0x7f010000, 0x7f010002, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011,
		0x7f010012
	};
	/**
	 * The value 0x10100d4 sits at position 1 here, at position 2 in TitlePageIndicator, and at
	 * position 0 in UnderlinePageIndicator and LinePageIndicator, which is why each array has its
	 * own background index.
	 */
	public static final int CirclePageIndicator_android_background = 1;
	public static final int CirclePageIndicator_android_layout_alignParentRight = 2;
	public static final int CirclePageIndicator_android_orientation = 0;
	public static final int CirclePageIndicator_centered = 3;
	public static final int CirclePageIndicator_fillColor = 5;
	public static final int CirclePageIndicator_pageColor = 6;
	public static final int CirclePageIndicator_radius = 7;
	public static final int CirclePageIndicator_snap = 8;
	public static final int CirclePageIndicator_strokeColor = 9;
	public static final int CirclePageIndicator_strokeWidth = 4;
	/**
	 * The four values at Button[5] through Button[8] appear here at positions 0 through 3, so
	 * Button_android_shadowColor is 5 but the shadowColor index here is 0; positions 4 through 7
	 * hold the press-shadow entries.
	 */
	public static final int[] FundChangeShadowRaidoButton = {
		0x1010161, 0x1010162, 0x1010163, 0x1010164, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017
	};
	public static final int FundChangeShadowRaidoButton_android_shadowColor = 0;
	public static final int FundChangeShadowRaidoButton_android_shadowDx = 1;
	public static final int FundChangeShadowRaidoButton_android_shadowDy = 2;
	public static final int FundChangeShadowRaidoButton_android_shadowRadius = 3;
	public static final int FundChangeShadowRaidoButton_fundPressShadowColor = 4;
	public static final int FundChangeShadowRaidoButton_fundPressShadowDx = 5;
	public static final int FundChangeShadowRaidoButton_fundPressShadowDy = 6;
	public static final int FundChangeShadowRaidoButton_fundPressShadowRadius = 7;
	/**
	 * Five entries with indexes 0 through 4 all named; proportionValue reads the first entry.
	 */
	public static final int[] ProportionPieChart = {
		0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023
	};
	public static final int ProportionPieChart_nullProportionLabel = 3;
	public static final int ProportionPieChart_nullProportionLabelSize = 4;
	public static final int ProportionPieChart_percentSize = 2;
	public static final int ProportionPieChart_proportionValue = 0;
	public static final int ProportionPieChart_proportionValueSize = 1;
	/**
	 * This array has a single entry, so its only index is 0.
	 */
	public static final int[] PtrClassicHeader = {
		0x7f010024
	};
	public static final int PtrClassicHeader_ptr_rotate_ani_time = 0;
	/**
	 * Eight entries, each of positions 0 through 7 named once.
	 */
	public static final int[] PtrFrameLayout = {
		0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c
	};
	public static final int PtrFrameLayout_ptr_content = 1;
	public static final int PtrFrameLayout_ptr_duration_to_close = 4;
	public static final int PtrFrameLayout_ptr_duration_to_close_header = 5;
	public static final int PtrFrameLayout_ptr_header = 0;
	public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 7;
	public static final int PtrFrameLayout_ptr_pull_to_fresh = 6;
	public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 3;
	public static final int PtrFrameLayout_ptr_resistance = 2;
	/**
	 * SmoothProgressBar has 16 entries, and its 16 indexes cover 0 through 15 exactly once; for
	 * example, spbStyle = 0 takes the first entry and spb_gradients = 15 takes the last.
	 */
	public static final int[] SmoothProgressBar = {
		0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040, 0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045, 0x7f010046
	};
	public static final int SmoothProgressBar_spb_background = 13;
	public static final int SmoothProgressBar_spb_color = 1;
	public static final int SmoothProgressBar_spb_colors = 11;
	public static final int SmoothProgressBar_spb_generate_background_with_colors = 14;
	public static final int SmoothProgressBar_spb_gradients = 15;
	public static final int SmoothProgressBar_spb_interpolator = 8;
	public static final int SmoothProgressBar_spb_mirror_mode = 10;
	public static final int SmoothProgressBar_spb_progressiveStart_activated = 12;
	public static final int SmoothProgressBar_spb_progressiveStart_speed = 6;
	public static final int SmoothProgressBar_spb_progressiveStop_speed = 7;
	public static final int SmoothProgressBar_spb_reversed = 9;
	public static final int SmoothProgressBar_spb_sections_count = 4;
	public static final int SmoothProgressBar_spb_speed = 5;
	public static final int SmoothProgressBar_spb_stroke_separator_length = 3;
	public static final int SmoothProgressBar_spb_stroke_width = 2;
	public static final int SmoothProgressBar_spbStyle = 0;
	/**
	 * Fifteen entries, but only positions 0 through 2 have named indexes; the remaining twelve
	 * have none.
	 */
	public static final int[] TitlePageIndicator = {
		0x1010095, 0x1010098, 0x10100d4, 0x7f010001, 0x7f01004d, 0x7f01004e, 0x7f01004f, 0x7f010050, 0x7f010051, 0x7f010052, 0x7f010053, 0x7f010054, 0x7f010055, 0x7f010056, 0x7f010057
	};
	public static final int TitlePageIndicator_android_background = 2;
	public static final int TitlePageIndicator_android_textColor = 1;
	public static final int TitlePageIndicator_android_textSize = 0;
	/**
	 * Five entries, with only position 0 named.
	 */
	public static final int[] UnderlinePageIndicator = {
		0x10100d4, 0x7f010001, 0x7f010058, 0x7f010059, 0x7f01005a
	};
	public static final int UnderlinePageIndicator_android_background = 0;
	/**
	 * Six entries, with only positions 0 and 4 named.
	 */
	public static final int[] ViewPagerIndicator = {
		0x7f01005b, 0x7f01005c, 0x7f01005d, 0x7f01005e, 0x7f01005f, 0x7f010060
	};
	public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
	public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;

	/**
	 * Seven entries: vpiLineWidth = 5 reads the sixth entry and position 0 holds the background.
	 */
	public static final int[] LinePageIndicator = {
		0x10100d4, 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010004, 0x7f010018, 0x7f010019
	};

	public static final int LinePageIndicator_android_background = 0;

	public static final int LinePageIndicator_vpiLineWidth = 5;

	/**
	 * FundButton indexes 0 through 9 have the same numbers as the Button_android_ indexes of the
	 * same attribute names, and index 10 names the final entry; because these are compile-time
	 * constants, declaring them before the array does not matter.
	 */
	public static final int FundButton_android_textSize = 0;

	public static final int FundButton_android_textColor = 1;

	public static final int FundButton_android_gravity = 2;

	public static final int FundButton_android_button = 3;

	public static final int FundButton_android_text = 4;

	public static final int FundButton_android_shadowColor = 5;

	public static final int FundButton_android_shadowDx = 6;

	public static final int FundButton_android_shadowDy = 7;

	public static final int FundButton_android_shadowRadius = 8;

	public static final int FundButton_android_drawablePadding = 9;

	public static final int FundButton_fundMaxTextLength = 10;

	/**
	 * The first ten entries are android.R.attr fields in the same order as FundButton_ indexes 0
	 * through 9, from textSize to drawablePadding, and the one literal is position 10.
	 */
	public static final int[] FundButton = {
		android.R.attr.textSize,
		android.R.attr.textColor,
		android.R.attr.gravity,
		android.R.attr.button,
		android.R.attr.text,
		android.R.attr.shadowColor,
		android.R.attr.shadowDx,
		android.R.attr.shadowDy,
		android.R.attr.shadowRadius,
		android.R.attr.drawablePadding,
		0x7f010013
	};


}
