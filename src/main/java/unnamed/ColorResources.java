/*
 * Color resource identifiers. MessageItemHolder colors the title with mc_txt_grey_2 for read
 * messages and mc_txt_black for unread ones, and SwipeMenuCreator uses mc_txt_white for the delete
 * label.
 */
package unnamed;

public final class ColorResources {

    public static final int mc_bar_select_n = 2131493112;

    public static final int mc_bar_select_p = 2131493113;

    public static final int mc_btn_bg_dark = 2131493114;

    public static final int mc_line_1 = 2131493115;

    public static final int mc_line_2 = 2131493116;

    public static final int mc_pop_menu_bg = 2131493117;

    public static final int mc_pop_menu_bg_p = 2131493118;

    public static final int mc_primary = 2131493119;

    public static final int mc_primaryBackground = 2131493120;

    public static final int mc_txt_black = 2131493121;

    public static final int mc_txt_grey_1 = 2131493122;

    public static final int mc_txt_grey_2 = 2131493123;

    public static final int mc_txt_white = 2131493124;

    /**
     * Default fill, page and stroke colors of the circle indicator.
     */
    public static final int default_circle_indicator_fill_color = 2131492952;

    public static final int default_circle_indicator_page_color = 2131492953;

    public static final int default_circle_indicator_stroke_color = 2131492954;

}
