/*
 * Attribute identifiers for the circle page indicator; several reappear as entries of
 * StyleableResources.CirclePageIndicator, so each value here must stay equal to the array entry
 * its index constant points at.
 */
package unnamed;

public final class CirclePageIndicatorAttrs {

    public static final int centered = 2130771968;

    public static final int fillColor = 2130771982;

    public static final int pageColor = 2130771983;

    public static final int radius = 2130771984;

    public static final int selectedColor = 2130771969;

    public static final int snap = 2130771985;

    public static final int strokeColor = 2130771986;

    public static final int strokeWidth = 2130771970;

    public static final int unselectedColor = 2130771972;

    public static final int vpiCirclePageIndicatorStyle = 2130772059;
}
