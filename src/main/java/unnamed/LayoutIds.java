/*
 * Maps layout names to fixed int values that all share the upper half 0x7f04, and no two fields
 * here share a value. Every field is a compile-time constant, so a class that reads one has the
 * number copied in when it is compiled and keeps the old value until it is recompiled.
 */
package unnamed;

public final class LayoutIds {
    /**
     * This value and lanrovan_scrollview (0x7f0400a1) lie above the run of bbs_ values, which ends
     * at 0x7f04002b.
     */
    public static final int progress_around = 0x7f040092;
    public static final int bbs_browse_activity = 0x7f04001a;
    public static final int bbs_posting_activity = 0x7f040025;
    public static final int bbs_recycle_view = 0x7f040026;
    public static final int lanrovan_scrollview = 0x7f0400a1;
    public static final int bbs_base_webveiw = 0x7f040018;
    public static final int bbs_more_activity = 0x7f040023;
    public static final int bbs_refresh_textview = 0x7f040027;
    public static final int bbs_single_choose_list = 0x7f040029;
    /**
     * The bbs_ values run without a gap from 0x7f040015 here to 0x7f04002b and rise in the order
     * of the names: bbs_single_choose_list is 0x29, bbs_test 0x2a and bbs_textview 0x2b.
     */
    public static final int bbs_action_bar = 0x7f040015;
    public static final int bbs_at_choice = 0x7f040016;
    public static final int bbs_at_mychoice = 0x7f040017;
    public static final int bbs_bottom_bar = 0x7f040019;
    public static final int bbs_custom_dialog = 0x7f04001b;
    public static final int bbs_edit_picture = 0x7f04001c;
    public static final int bbs_forum_item = 0x7f04001d;
    public static final int bbs_forum_manager_fragment = 0x7f04001e;
    public static final int bbs_fund_view = 0x7f04001f;
    public static final int bbs_list_item_pop = 0x7f040020;
    public static final int bbs_main_fragment = 0x7f040021;
    public static final int bbs_money_said = 0x7f040022;
    public static final int bbs_no_data = 0x7f040024;
    public static final int bbs_serach_view = 0x7f040028;
    public static final int bbs_test = 0x7f04002a;
    public static final int bbs_textview = 0x7f04002b;
}
