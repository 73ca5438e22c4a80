/*
 * Drawable resource identifiers; mc_ico_remind is the default icon a message row shows when it has
 * no remote image or before that image loads, and mc_clear_bg backs the swipe delete button.
 */
package unnamed;

public final class DrawableResources {

    public static final int mc_404 = 2130837998;

    public static final int mc_bar_back = 2130837999;

    public static final int mc_bar_click = 2130838000;

    public static final int mc_bar_more = 2130838001;

    public static final int mc_btn_bg = 2130838002;

    public static final int mc_ico_remind = 2130838003;

    public static final int mc_menu_item = 2130838004;

    public static final int mc_clear_bg = 2130838184;

    public static final int mc_transparent = 2130838185;

}
