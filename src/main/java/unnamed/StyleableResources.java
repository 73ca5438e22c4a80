/*
 * Attribute arrays for reading styled attributes, each paired with index constants that give a
 * position in its array.
 */
package unnamed;

public final class StyleableResources {

    /**
     * Index constants must match array positions. For example, CirclePageIndicator_strokeWidth = 4
     * selects the fifth entry, which equals CirclePageIndicatorAttrs.strokeWidth, and
     * CirclePageIndicator_fillColor = 5 selects the entry equal to
     * CirclePageIndicatorAttrs.fillColor.
     */
    public static final int[] CirclePageIndicator = {
            16842948, 16842964,
            16843149,
            2130771968, 2130771970,
            2130771982, 2130771983,
            2130771984, 2130771985,
            2130771986
    };

    public static final int CirclePageIndicator_android_orientation = 0;

    public static final int CirclePageIndicator_android_background = 1;

    public static final int CirclePageIndicator_android_layout_alignParentRight = 2;

    public static final int CirclePageIndicator_centered = 3;

    public static final int CirclePageIndicator_fillColor = 5;

    public static final int CirclePageIndicator_pageColor = 6;

    public static final int CirclePageIndicator_radius = 7;

    public static final int CirclePageIndicator_snap = 8;

    public static final int CirclePageIndicator_strokeColor = 9;

    public static final int CirclePageIndicator_strokeWidth = 4;

    /**
     * Only index 0 has a constant here, and its entry equals
     * CirclePageIndicatorAttrs.vpiCirclePageIndicatorStyle.
     */
    public static final int[] ViewPagerIndicator = {
            2130772059, 2130772060, 2130772061,
            2130772062, 2130772063, 2130772064
    };

    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
}
