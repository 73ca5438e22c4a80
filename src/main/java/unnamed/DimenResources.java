/*
 * Dimension resource identifiers; SwipeMenuCreator reads mc_swipe_menu_width as a whole pixel size
 * to set the swipe delete button's width.
 */
package unnamed;

public final class DimenResources {

    public static final int mc_activity_horizontal_margin = 2131231422;

    public static final int mc_activity_vertical_margin = 2131231423;

    public static final int mc_popup_menu_margin = 2131231424;

    public static final int mc_swipe_menu_width = 2131231425;

    public static final int default_circle_indicator_radius = 2131231375;

    public static final int default_circle_indicator_stroke_width = 2131231376;

}
