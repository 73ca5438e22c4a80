/*
 * Hard-coded layout resource ids for the action bar, hint title, menu, tabs and their stubs; they
 * hold only while the generated resource table assigns the same values.
 */
package unnamed;

public final class LibeLayouts {
    public static final int libe_action_bar = 0x7f040073;
    public static final int libe_hint_title = 0x7f040074;
    public static final int libe_menu = 0x7f040075;
    public static final int libe_menu_container_stub = 0x7f040076;
    public static final int libe_tab = 0x7f040077;
    public static final int libe_tab_container_stub = 0x7f040078;
    public static final int libe_tab_host = 0x7f040079;
}
