/*
 * Holds int constants with the shared upper half 0x7f0d, in a libe_ group from 0x7f0d026c to
 * 0x7f0d0274 and a second group from 0x7f0d02b8 to 0x7f0d02d4. Like the other tables, they are
 * compile-time constants inlined into the classes that read them.
 */
package unnamed;

public final class IdRes2 {

	// libe
	public static final int libe_tvActionBack = 0x7f0d026d;
	public static final int libe_title_container = 0x7f0d026e;
	public static final int libe_tvCenterTitle = 0x7f0d026f;
	public static final int libe_hint_title_stub = 0x7f0d0270;
	public static final int libe_actionbar_tabhost = 0x7f0d0271;
	public static final int libe_actionbar_menuhost = 0x7f0d0272;
	/**
	 * libe_actionLayout has the group's lowest value, 0x7f0d026c, though it is declared seventh.
	 */
	public static final int libe_actionLayout = 0x7f0d026c;
	public static final int libe_vActionUnderLine = 0x7f0d0273;
	public static final int libe_contentLayout = 0x7f0d0274;

	// sw
	public static final int sw_iv = 0x7f0d02b8;
	public static final int sw_screen = 0x7f0d02b9;
	public static final int sw_head_center_text = 0x7f0d02ba;
	public static final int sw_head_left_text = 0x7f0d02bb;

	public static final int sw_content = 0x7f0d02bc;
	/**
	 * Declaration order does not follow value order here: sw_content_container is 0x7f0d02ca,
	 * higher than the next-declared sw_empty_vs (0x7f0d02c8).
	 */
	public static final int sw_content_container = 0x7f0d02ca;

	public static final int sw_empty_vs = 0x7f0d02c8;

	/**
	 * content_no_data, reload_btn, the two base_web_error_ entries and llView lack the sw_ prefix,
	 * yet they take values inside the 0x7f0d02b8 to 0x7f0d02d4 range. The 29 entries from sw_iv
	 * onward use each value in that range once.
	 */
	public static final int content_no_data = 0x7f0d02bd;

	public static final int reload_btn = 0x7f0d02be;
	public static final int base_web_error_network_layout = 0x7f0d02bf;
	public static final int base_web_error_net_reload_btn = 0x7f0d02c0;
	public static final int llView = 0x7f0d02c2;
	public static final int sw_ivStatus = 0x7f0d02c1;
	public static final int sw_ivWaitAnim = 0x7f0d02c9;
	public static final int sw_rlBanner = 0x7f0d02cb;
	public static final int sw_viewPager = 0x7f0d02cc;
	public static final int sw_indicator = 0x7f0d02cd;
	public static final int sw_divider = 0x7f0d02ce;
	public static final int sw_gridView = 0x7f0d02cf;
	public static final int sw_paymentIcon = 0x7f0d02c3;
	public static final int sw_paymentName = 0x7f0d02c4;
	public static final int sw_paymentDesc = 0x7f0d02c5;
	public static final int sw_listitem1 = 0x7f0d02c6;
	public static final int sw_checkbox = 0x7f0d02c7;
	public static final int sw_mainlayout = 0x7f0d02d0;
	public static final int sw_title = 0x7f0d02d1;
	public static final int sw_ivCancel = 0x7f0d02d2;
	public static final int sw_itemList = 0x7f0d02d3;
	public static final int sw_webView = 0x7f0d02d4;
}
