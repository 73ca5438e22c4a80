/*
 * Layout resource identifiers; MessageItemHolder inflates mc_lay_message_item with a null parent
 * every time it creates a row view.
 */
package unnamed;

public final class LayoutResources {

    public static final int mc_act_message_center = 2130968714;

    public static final int mc_act_web = 2130968715;

    public static final int mc_fra_message = 2130968716;

    public static final int mc_lay_app_bar = 2130968717;

    public static final int mc_lay_banner_item = 2130968718;

    public static final int mc_lay_menu = 2130968719;

    public static final int mc_lay_message_head = 2130968720;

    public static final int mc_lay_message_item = 2130968721;

}
