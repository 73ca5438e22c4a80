/*
 * Attribute-id arrays for custom views, each paired with constants that give one attribute's index
 * in its array. A TypedArray from obtainStyledAttributes is indexed the same way, so each index
 * must match its position in the array.
 */
package unnamed;

/**
 * 自定义属性.
 *
 */
public final class ViewStyleables {

    /**
     * Six ids for the page indicator styles; the constants 0 through 5 below follow this order.
     */
    public static final int[] BBSViewPagerIndicator = { 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a };
    public static final int BBSViewPagerIndicator_bbs_vpiCirclePageIndicatorStyle = 0;

    public static final int BBSViewPagerIndicator_bbs_vpiIconPageIndicatorStyle = 1;

    public static final int BBSViewPagerIndicator_bbs_vpiLinePageIndicatorStyle = 2;

    public static final int BBSViewPagerIndicator_bbs_vpiTitlePageIndicatorStyle = 3;

    public static final int BBSViewPagerIndicator_bbs_vpiTabPageIndicatorStyle = 4;

    public static final int BBSViewPagerIndicator_bbs_vpiUnderlinePageIndicatorStyle = 5;

    /**
     * Five tab strip attributes, read from pstsDefTextSize at index 0 to pstsTabPaddingLeftRight
     * at index 4.
     */
    public static final int[] PagerSlidingTabStrip = {
            0x7f01001a,
            0x7f01001b, 0x7f01001c,
            0x7f01001d, 0x7f01001e };

    public static final int PagerSlidingTabStrip_pstsDefTextSize = 0;
    public static final int PagerSlidingTabStrip_pstsDefTextColor = 1;
    public static final int PagerSlidingTabStrip_pstsSelTextSize = 2;
    public static final int PagerSlidingTabStrip_pstsSelTextColor = 3;
    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 4;

    /**
     * These indexes point into the RoundedImageView array declared further down, not into the
     * arrays next to them.
     */
    public static final int RoundedImageView_android_scaleType = 0;
    public static final int RoundedImageView_corner_radius = 1;
    public static final int RoundedImageView_border_width = 2;
    public static final int RoundedImageView_border_color = 3;
    public static final int RoundedImageView_mutate_background = 4;
    public static final int RoundedImageView_oval = 5;

    /**
     * Six ids matched by the TabSwitch_ indexes 0 to 5 below the RoundedImageView array.
     */
    public static final int[] TabSwitch = {
            0x7f010047,
            0x7f010048, 0x7f010049,
            0x7f01004a, 0x7f01004b,
            0x7f01004c };

    /**
     * Index 0 is the platform scaleType attribute, which is why its index constant carries the
     * android_ prefix.
     */
    public static final int[] RoundedImageView = { android.R.attr.scaleType, 0x7f010031, 0x7f010032,
            0x7f010033, 0x7f010034, 0x7f010035 };

    public static final int TabSwitch_bbs_selectedColor = 0;
    public static final int TabSwitch_unSelectedColor = 1;
    public static final int TabSwitch_borderWidth = 2;
    public static final int TabSwitch_leftStr = 3;
    public static final int TabSwitch_rightStr = 4;
    public static final int TabSwitch_bbs_textSize = 5;
}
