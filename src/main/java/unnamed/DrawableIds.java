/*
 * Holds a flat table of named int values, one public static final field per name, with no methods.
 * Other code reads a field by name to get its number. Most fields are set by literal initializers
 * and so are compile-time constants. Eleven are blank finals that the static block at the end
 * fills in. All values are distinct and mostly rise in step with declaration order. Each name
 * prefix occupies its own run of numbers, so a gap between neighbouring values marks a number that
 * no field here holds.
 */
package unnamed;

/**
 * The class is final and keeps no instance state, so every use goes through its static fields.
 */
public final class DrawableIds
{

  /**
   * The chinapay-prefixed run covers 2130837635 through 2130837649 with no gaps: fifteen fields on
   * fifteen consecutive numbers.
   */
  public static final int chinapay__help_botitem_click = 2130837635;
  public static final int chinapay__help_miditem_click = 2130837636;
  public static final int chinapay__help_telitem_click = 2130837637;
  public static final int chinapay__help_topitem_click = 2130837638;
  public static final int chinapay_btn_letter = 2130837639;
  public static final int chinapay_btn_number = 2130837640;
  public static final int chinapay_btn_symbol = 2130837641;
  public static final int chinapay_enter_click = 2130837642;
  public static final int chinapay_help_bank_list_icon1 = 2130837643;
  public static final int chinapay_help_bank_list_icon2 = 2130837644;
  public static final int chinapay_help_click = 2130837645;
  public static final int chinapay_keyboard_btn_clear = 2130837646;
  public static final int chinapay_keyboard_btn_enter = 2130837647;
  public static final int chinapay_keyboard_btn_l_clear = 2130837648;
  public static final int chinapay_return_click = 2130837649;
  /**
   * The cpay run starts at 2130837652, so no field here holds 2130837650 or 2130837651. It then
   * climbs by one per line up to 2130837708 at cpay_xx.
   */
  public static final int cpay_btn_enter = 2130837652;
  public static final int cpay_btn_enter_on = 2130837653;
  public static final int cpay_frame_bg = 2130837654;
  public static final int cpay_frame_bot = 2130837655;
  public static final int cpay_frame_icon1 = 2130837656;
  public static final int cpay_frame_icon2 = 2130837657;
  public static final int cpay_frame_title = 2130837658;
  public static final int cpay_frame_top = 2130837659;
  public static final int cpay_help_bank_list_icon1 = 2130837660;
  public static final int cpay_help_bank_list_icon2 = 2130837661;
  public static final int cpay_help_input = 2130837662;
  public static final int cpay_help_item_bot = 2130837663;
  public static final int cpay_help_item_bot_on = 2130837664;
  public static final int cpay_help_item_mid = 2130837665;
  public static final int cpay_help_item_mid_on = 2130837666;
  public static final int cpay_help_item_top = 2130837667;
  public static final int cpay_help_item_top_on = 2130837668;
  public static final int cpay_help_list_jt = 2130837669;
  public static final int cpay_help_tel_bg = 2130837670;
  public static final int cpay_help_tel_bg_on = 2130837671;
  public static final int cpay_ic_launcher = 2130837672;
  public static final int cpay_info_bot = 2130837673;
  public static final int cpay_info_bot_down = 2130837674;
  public static final int cpay_info_bot_up = 2130837675;
  public static final int cpay_input = 2130837676;
  public static final int cpay_jy_icon1 = 2130837677;
  public static final int cpay_jy_icon2 = 2130837678;
  public static final int cpay_keyboard_bg = 2130837679;
  public static final int cpay_keyboard_btn1_default = 2130837680;
  public static final int cpay_keyboard_btn1_on = 2130837681;
  public static final int cpay_keyboard_btn_clear_default = 2130837682;
  public static final int cpay_keyboard_btn_clear_on = 2130837683;
  public static final int cpay_keyboard_btn_enter_default = 2130837684;
  public static final int cpay_keyboard_btn_enter_on = 2130837685;
  public static final int cpay_keyboard_fh_bg = 2130837686;
  public static final int cpay_keyboard_fh_bg_on = 2130837687;
  public static final int cpay_keyboard_input_bg = 2130837688;
  public static final int cpay_keyboard_letter_a1 = 2130837689;
  public static final int cpay_keyboard_letter_a2 = 2130837690;
  public static final int cpay_keyboard_letter_bg = 2130837691;
  public static final int cpay_keyboard_letter_bg_on = 2130837692;
  public static final int cpay_keyboard_letter_clear_bg = 2130837693;
  public static final int cpay_keyboard_letter_clear_bg_on = 2130837694;
  public static final int cpay_keyboard_nav_bg = 2130837695;
  public static final int cpay_keyboard_number_bg = 2130837696;
  public static final int cpay_keyboard_number_bg_on = 2130837697;
  public static final int cpay_keyboard_pw_bg = 2130837698;
  public static final int cpay_loading_bg = 2130837699;
  public static final int cpay_loading_logo = 2130837700;
  public static final int cpay_logo = 2130837701;
  public static final int cpay_title_bg = 2130837702;
  public static final int cpay_title_btn1 = 2130837703;
  public static final int cpay_title_btn1_on = 2130837704;
  public static final int cpay_title_btn2 = 2130837705;
  public static final int cpay_title_btn2_on = 2130837706;
  public static final int cpay_toast_bg = 2130837707;
  public static final int cpay_xx = 2130837708;
  /**
   * The fin_sdk run begins at 2130837778, a jump of 70 from cpay_xx. Its numbers keep following
   * declaration order even where the static block supplies a field's value.
   */
  public static final int fin_sdk_action_bar_tab_left_bg = 2130837778;
  public static final int fin_sdk_action_bar_tab_right_bg = 2130837779;
  public static final int fin_sdk_action_bar_tab_text_color = 2130837780;
  public static final int fin_sdk_arrow_gray = 2130837781;
  public static final int fin_sdk_arrow_white = 2130837782;
  /**
   * This is a blank final whose value, 2130837783, comes from the static block and fills the slot
   * between fin_sdk_arrow_white at 2130837782 and fin_sdk_bbs_back at 2130837784. Because it is
   * not a constant expression, callers read the field at run time and it cannot serve as a switch
   * case label.
   */
  public static final int fin_sdk_banner_default;
  public static final int fin_sdk_bbs_back = 2130837784;
  public static final int fin_sdk_bbs_btn_back = 2130837785;
  public static final int fin_sdk_bbs_btn_back_p = 2130837786;
  public static final int fin_sdk_bbs_refresh = 2130837787;
  public static final int fin_sdk_bg_tally_click = 2130837788;
  public static final int fin_sdk_box_toast = 2130837789;
  public static final int fin_sdk_box_white_bg = 2130837790;
  public static final int fin_sdk_btn_back2 = 2130837791;
  public static final int fin_sdk_btn_refresh = 2130837792;
  public static final int fin_sdk_btn_refresh_p = 2130837793;
  public static final int fin_sdk_btn_setting = 2130837794;
  public static final int fin_sdk_btn_setting_p = 2130837795;
  public static final int fin_sdk_btn_setting_selector = 2130837796;
  public static final int fin_sdk_buy_btn_disable = 2130837797;
  public static final int fin_sdk_check = 2130837798;
  public static final int fin_sdk_ic_dialog_cancel = 2130837799;
  /**
   * This blank final gets 2130837800 from the static block, between fin_sdk_ic_dialog_cancel at
   * 2130837799 and fin_sdk_icon_arrow at 2130837801.
   */
  public static final int fin_sdk_ico_selected;
  public static final int fin_sdk_icon_arrow = 2130837801;
  public static final int fin_sdk_icon_balance = 2130837802;
  public static final int fin_sdk_icon_bind_phone = 2130837803;
  /**
   * This field and the next are both blank finals. They take 2130837804 and 2130837805 from the
   * static block.
   */
  public static final int fin_sdk_icon_bonus;
  public static final int fin_sdk_icon_buy;
  public static final int fin_sdk_icon_check = 2130837806;
  public static final int fin_sdk_icon_clock = 2130837807;
  public static final int fin_sdk_icon_close = 2130837808;
  public static final int fin_sdk_icon_code = 2130837809;
  public static final int fin_sdk_icon_creditcard = 2130837810;
  /**
   * This blank final gets 2130837811 from the static block. The same holds for fin_sdk_icon_fault,
   * fin_sdk_icon_internet, fin_sdk_icon_redeem and fin_sdk_icon_success below, each filling the
   * one-number gap left between its literal neighbours.
   */
  public static final int fin_sdk_icon_default;
  public static final int fin_sdk_icon_discount = 2130837812;
  public static final int fin_sdk_icon_email = 2130837813;
  public static final int fin_sdk_icon_fault;
  public static final int fin_sdk_icon_gou = 2130837815;
  public static final int fin_sdk_icon_internet;
  public static final int fin_sdk_icon_lock = 2130837817;
  public static final int fin_sdk_icon_me = 2130837818;
  public static final int fin_sdk_icon_name = 2130837819;
  public static final int fin_sdk_icon_number = 2130837820;
  public static final int fin_sdk_icon_pull = 2130837821;
  public static final int fin_sdk_icon_redeem;
  public static final int fin_sdk_icon_success;
  public static final int fin_sdk_icon_tittle_blue_back = 2130837824;
  public static final int fin_sdk_icon_uncheck = 2130837825;
  public static final int fin_sdk_icon_unconnected = 2130837826;
  public static final int fin_sdk_label = 2130837827;
  public static final int fin_sdk_list_click_bg = 2130837828;
  /**
   * The loading frames follow string order rather than numeric suffix order. loading10 through
   * loading12 sit between loading1 and loading2 and take 2130837830 to 2130837832, while loading2
   * gets 2130837833. So adding one to fin_sdk_loading1 gives fin_sdk_loading10, not
   * fin_sdk_loading2.
   */
  public static final int fin_sdk_loading1 = 2130837829;
  public static final int fin_sdk_loading10 = 2130837830;
  public static final int fin_sdk_loading11 = 2130837831;
  public static final int fin_sdk_loading12 = 2130837832;
  public static final int fin_sdk_loading2 = 2130837833;
  public static final int fin_sdk_loading3 = 2130837834;
  public static final int fin_sdk_loading4 = 2130837835;
  public static final int fin_sdk_loading5 = 2130837836;
  public static final int fin_sdk_loading6 = 2130837837;
  public static final int fin_sdk_loading7 = 2130837838;
  public static final int fin_sdk_loading8 = 2130837839;
  public static final int fin_sdk_loading9 = 2130837840;
  public static final int fin_sdk_loding_dialog_radius = 2130837841;
  public static final int fin_sdk_main_btn = 2130837842;
  public static final int fin_sdk_main_btn_disable = 2130837843;
  public static final int fin_sdk_main_btn_normal = 2130837844;
  public static final int fin_sdk_main_btn_pressed = 2130837845;
  public static final int fin_sdk_main_other_btn = 2130837846;
  public static final int fin_sdk_main_other_btn_disable = 2130837847;
  public static final int fin_sdk_main_other_btn_normal = 2130837848;
  public static final int fin_sdk_main_other_btn_pressed = 2130837849;
  public static final int fin_sdk_no_product = 2130837850;
  public static final int fin_sdk_other_setting_icon_coupon = 2130837851;
  public static final int fin_sdk_other_setting_icon_creditcard = 2130837852;
  public static final int fin_sdk_other_setting_icon_shield = 2130837853;
  public static final int fin_sdk_phone_login = 2130837854;
  /**
   * This blank final gets 2130837855 from the static block, between fin_sdk_phone_login at
   * 2130837854 and fin_sdk_progress_bg at 2130837856.
   */
  public static final int fin_sdk_product_list_label;
  public static final int fin_sdk_progress_bg = 2130837856;
  public static final int fin_sdk_progress_large_anim2 = 2130837857;
  public static final int fin_sdk_progress_large_ic2 = 2130837858;
  public static final int fin_sdk_progress_round = 2130837859;
  public static final int fin_sdk_pull_refresh_image = 2130837860;
  /**
   * The same string ordering applies here. pull_refresh_loading1 is 2130837861 and
   * pull_refresh_loading2 is 2130837871, because loading10 to loading18 take the nine numbers
   * between them.
   */
  public static final int fin_sdk_pull_refresh_loading1 = 2130837861;
  public static final int fin_sdk_pull_refresh_loading10 = 2130837862;
  public static final int fin_sdk_pull_refresh_loading11 = 2130837863;
  public static final int fin_sdk_pull_refresh_loading12 = 2130837864;
  public static final int fin_sdk_pull_refresh_loading13 = 2130837865;
  public static final int fin_sdk_pull_refresh_loading14 = 2130837866;
  public static final int fin_sdk_pull_refresh_loading15 = 2130837867;
  public static final int fin_sdk_pull_refresh_loading16 = 2130837868;
  public static final int fin_sdk_pull_refresh_loading17 = 2130837869;
  public static final int fin_sdk_pull_refresh_loading18 = 2130837870;
  public static final int fin_sdk_pull_refresh_loading2 = 2130837871;
  public static final int fin_sdk_pull_refresh_loading3 = 2130837872;
  public static final int fin_sdk_pull_refresh_loading4 = 2130837873;
  public static final int fin_sdk_pull_refresh_loading5 = 2130837874;
  public static final int fin_sdk_pull_refresh_loading6 = 2130837875;
  public static final int fin_sdk_pull_refresh_loading7 = 2130837876;
  public static final int fin_sdk_pull_refresh_loading8 = 2130837877;
  public static final int fin_sdk_pull_refresh_loading9 = 2130837878;
  public static final int fin_sdk_reddot = 2130837879;
  public static final int fin_sdk_refresh_btn = 2130837880;
  public static final int fin_sdk_refresh_normal = 2130837881;
  public static final int fin_sdk_refresh_pressed = 2130837882;
  public static final int fin_sdk_shield = 2130837883;
  public static final int fin_sdk_special_bg = 2130837884;
  public static final int fin_sdk_tab_indicator = 2130837885;
  public static final int fin_sdk_tab_left_n = 2130837886;
  public static final int fin_sdk_tab_left_p = 2130837887;
  public static final int fin_sdk_tab_right_n = 2130837888;
  public static final int fin_sdk_tab_right_p = 2130837889;
  public static final int fin_sdk_tittle_tab_pressed = 2130837890;
  /**
   * This blank final gets 2130838179 from the static block. That value lands among the last four
   * fields of the class, not next to fin_sdk_tittle_tab_pressed at 2130837890 just above.
   */
  public static final int fin_sdk_transparent;
  /**
   * From here the values jump ahead. ptr_rotate_arrow is 2130838018 and shumi_sdk_loading_logo is
   * 2130838031. The vpi run then covers 2130838073 to 2130838079 consecutively.
   */
  public static final int ptr_rotate_arrow = 2130838018;
  public static final int shumi_sdk_loading_logo = 2130838031;
  public static final int vpi__tab_indicator = 2130838073;
  public static final int vpi__tab_selected_focused_holo = 2130838074;
  public static final int vpi__tab_selected_holo = 2130838075;
  public static final int vpi__tab_selected_pressed_holo = 2130838076;
  public static final int vpi__tab_unselected_focused_holo = 2130838077;
  public static final int vpi__tab_unselected_holo = 2130838078;
  public static final int vpi__tab_unselected_pressed_holo = 2130838079;
  /**
   * These four are not in ascending order: fin_sdk_tabBackground is 2130838177 yet comes before
   * fin_sdk_opacity15 at 2130838176. Together with fin_sdk_transparent at 2130838179 they fill
   * 2130838176 through 2130838180 exactly.
   */
  public static final int fin_sdk_tabBackground = 2130838177;
  public static final int fin_sdk_opacity15 = 2130838176;
  public static final int fin_sdk_text_press = 2130838178;
  public static final int fin_sdk_white = 2130838180;

  // Assigned at class initialization, so these are not compile-time constants.
  static
  {
    // Each blank final above must be assigned exactly once in this block, since the compiler
    // rejects a missing or repeated assignment. The block runs once, when the class is first
    // initialized, so code outside the class always sees these values already set.
    fin_sdk_banner_default = 2130837783;
    fin_sdk_ico_selected = 2130837800;
    fin_sdk_icon_bonus = 2130837804;
    fin_sdk_icon_buy = 2130837805;
    fin_sdk_icon_default = 2130837811;
    fin_sdk_icon_fault = 2130837814;
    fin_sdk_icon_internet = 2130837816;
    fin_sdk_icon_redeem = 2130837822;
    fin_sdk_icon_success = 2130837823;
    fin_sdk_product_list_label = 2130837855;
    // This assignment completes the 2130838176 to 2130838180 run alongside the four literal fields
    // declared last.
    fin_sdk_transparent = 2130838179;
  }

}
