/*
 * Holds int constants sharing the upper half 0x7f04: a libe_ group from 0x7f040073 to 0x7f040079
 * and an sw_ group from 0x7f040095 to 0x7f04009e.
 */
package unnamed;

public final class LayoutRes2 {

	// libe
	public static final int libe_action_bar = 0x7f040073;
	public static final int libe_tab = 0x7f040077;
	public static final int libe_menu = 0x7f040075;
	public static final int libe_tab_container_stub = 0x7f040078;
	/**
	 * In both groups the values rise in the names' string order, for example libe_menu 0x75,
	 * libe_menu_container_stub 0x76, libe_tab 0x77. A longer name that shares a prefix comes right
	 * after the shorter one.
	 */
	public static final int libe_menu_container_stub = 0x7f040076;
	public static final int libe_hint_title = 0x7f040074;
	public static final int libe_tab_host = 0x7f040079;

	// sw
	public static final int sw_banner_item = 0x7f040095;
	public static final int sw_custom_title = 0x7f040096;
	public static final int sw_item_treasure_chest_common_function = 0x7f040099;
	public static final int sw_list_item_pop = 0x7f04009a;
	public static final int sw_single_choose_list = 0x7f04009d;
	public static final int sw_servicewindow_center = 0x7f04009c;
	public static final int sw_loading = 0x7f04009b;
	public static final int sw_empty_layout = 0x7f040097;
	public static final int sw_error_layout = 0x7f040098;
	public static final int sw_web_view = 0x7f04009e;
}
