/*
 * Integer ids for drawable resources under the cs, libe and lr name prefixes. Each is a static
 * final int set from a literal, so its value is copied at compile time into the classes that read
 * it, and a change here needs those classes rebuilt. Field order is not numeric order, so no code
 * may treat the list as sorted or find an id by its position.
 */
package unnamed;

public final class DrawableResIds {

	/**
	 * cs_apacity30 (2130838174) lies outside the 2130837709 to 2130837761 run that holds most cs
	 * fields, as does cs_csTitleBarBg (2130838175) below.
	 */
	public static final int cs_apacity30=2130838174;

	/**
	 * A base name and its _n and _p variants take three consecutive values, here 2130837709,
	 * 2130837710 and 2130837711; the cs_btn_camera and cs_btn_tally_pic triples follow the same
	 * pattern.
	 */
	public static final int cs_bg_img_weibo=2130837709;

	public static final int cs_bg_img_weibo_n=2130837710;

	public static final int cs_bg_img_weibo_p=2130837711;

	public static final int cs_bg_input_text=2130837712;

	public static final int cs_bottom_bar_bg_slice=2130837713;

	public static final int cs_btn_back=2130837714;

	public static final int cs_btn_camera=2130837715;

	public static final int cs_btn_camera_n=2130837716;

	public static final int cs_btn_camera_p=2130837717;

	public static final int cs_btn_tally_pic=2130837718;

	public static final int cs_btn_tally_pic_n=2130837719;

	public static final int cs_btn_tally_pic_p=2130837720;

	public static final int cs_btn_weibo_menu=2130837721;

	public static final int cs_btn_weibo_menu_n=2130837722;

	public static final int cs_btn_weibo_menu_p=2130837723;

	/**
	 * cs_csTitleBarBg is numbered 2130838175, right after cs_apacity30, not between its
	 * neighbours' values 2130837723 and 2130837724.
	 */
	public static final int cs_csTitleBarBg=2130838175;

	public static final int cs_dialog_divider_bg=2130837724;

	public static final int cs_edittext_bg=2130837725;

	public static final int cs_ic_lanrovan_weibo_n=2130837726;

	/**
	 * Each share icon has three ids in a fixed order, press then share then share_btn; for
	 * example, the cs_ico_friend fields hold 2130837727, 2130837728 and 2130837729.
	 */
	public static final int cs_ico_friend_press=2130837727;

	public static final int cs_ico_friend_share=2130837728;

	public static final int cs_ico_friend_share_btn=2130837729;

	public static final int cs_ico_kongjian_press=2130837730;

	public static final int cs_ico_kongjian_share=2130837731;

	public static final int cs_ico_kongjian_share_btn=2130837732;

	public static final int cs_ico_qq_press=2130837733;

	public static final int cs_ico_qq_share=2130837734;

	public static final int cs_ico_qq_share_btn=2130837735;

	public static final int cs_ico_sina_press=2130837736;

	public static final int cs_ico_sina_share=2130837737;

	public static final int cs_ico_sina_share_btn=2130837738;

	public static final int cs_ico_tencent_press=2130837739;

	public static final int cs_ico_tencent_share=2130837740;

	public static final int cs_ico_tencent_share_btn=2130837741;

	public static final int cs_ico_weixin_press=2130837742;

	public static final int cs_ico_weixin_share=2130837743;

	public static final int cs_ico_weixin_share_btn=2130837744;

	public static final int cs_input_line_n=2130837745;

	public static final int cs_input_line_p=2130837746;

	public static final int cs_input_text_bg_d=2130837747;

	public static final int cs_input_text_bg_s=2130837748;

	public static final int cs_ok_btn=2130837749;

	/**
	 * The eight cs_progress fields run from 2130837750 to 2130837757 in step with their suffix, so
	 * cs_progress_1 + 3 equals cs_progress_4. Arithmetic like that holds only while the values
	 * keep this spacing.
	 */
	public static final int cs_progress_1=2130837750;

	public static final int cs_progress_2=2130837751;

	public static final int cs_progress_3=2130837752;

	public static final int cs_progress_4=2130837753;

	public static final int cs_progress_5=2130837754;

	public static final int cs_progress_6=2130837755;

	public static final int cs_progress_7=2130837756;

	public static final int cs_progress_8=2130837757;

	public static final int cs_progress_round=2130837758;

	public static final int cs_yellow_btn=2130837759;

	public static final int cs_yellow_btn_n=2130837760;

	public static final int cs_yellow_btn_p=2130837761;

	/**
	 * The libe fields run from 2130837927 to 2130837941 without a break, in alphabetical order of
	 * name.
	 */
	public static final int libe_action_bar_tab_left_bg=2130837927;

	public static final int libe_action_bar_tab_left_whitebg=2130837928;

	public static final int libe_action_bar_tab_right_bg=2130837929;

	public static final int libe_action_bar_tab_right_whitebg=2130837930;

	public static final int libe_action_bar_tab_text_color=2130837931;

	public static final int libe_action_bar_tab_white_text_color=2130837932;

	public static final int libe_actionbar_back_bg=2130837933;

	public static final int libe_actionbar_back_blue_bg=2130837934;

	public static final int libe_back_blue_n=2130837935;

	public static final int libe_btn_back_blue_hl=2130837936;

	public static final int libe_tab_left_n=2130837937;

	public static final int libe_tab_left_p=2130837938;

	public static final int libe_tab_right_n=2130837939;

	public static final int libe_tab_right_p=2130837940;

	public static final int libe_white_back_indicator=2130837941;


	public static final int lr_anim_progress=2130837946;

	public static final int lr_bg_dialog_btn=2130837947;

	public static final int lr_bg_dialog_btn_n=2130837948;

	public static final int lr_bg_dialog_btn_p=2130837949;

	public static final int lr_bg_dialog_cancel_btn=2130837950;

	public static final int lr_bg_dialog_cancel_btn_n=2130837951;

	public static final int lr_bg_dialog_cancel_btn_p=2130837952;

	public static final int lr_bg_tally_click=2130837953;

	public static final int lr_black_back_indicator=2130837954;

	public static final int lr_ic_dialog_cancel=2130837955;

	public static final int lr_ic_dialog_info=2130837956;

	public static final int lr_ico_clear=2130837957;

	public static final int lr_ico_eyeclose=2130837958;

	public static final int lr_ico_eyeopen=2130837959;

	public static final int lr_ico_finish_big=2130837960;

	public static final int lr_ico_finish_s=2130837961;

	public static final int lr_ico_mail=2130837962;

	public static final int lr_ico_pass=2130837963;

	public static final int lr_ico_phone=2130837964;

	public static final int lr_ico_protect=2130837965;

	public static final int lr_ico_user=2130837966;

	public static final int lr_icon_checkbox=2130837967;

	public static final int lr_icon_checkbox_p=2130837968;

	public static final int lr_icon_progress=2130837969;

	public static final int lr_item_arrow=2130837970;

	public static final int lr_sel_checkbox=2130837971;

	public static final int lr_sel_click=2130837972;

	public static final int lr_sel_gray_btn=2130837973;

	public static final int lr_sel_item_click=2130837974;

	public static final int lr_sel_login_btn=2130837975;

	public static final int lr_sel_red_btn=2130837976;

	public static final int lr_sel_third_qq=2130837977;

	public static final int lr_sel_third_sina=2130837978;

	public static final int lr_sel_third_tencent=2130837979;

	public static final int lr_sel_third_weixin=2130837980;

	public static final int lr_shape_gray=2130837981;

	public static final int lr_shape_gray_n=2130837982;

	public static final int lr_shape_gray_p=2130837983;

	public static final int lr_shape_loading_bg=2130837984;

	public static final int lr_shape_red_d=2130837985;

	public static final int lr_shape_red_n=2130837986;

	public static final int lr_shape_red_p=2130837987;

	/**
	 * The lr_third fields come in pairs of a plain id and a _p id with consecutive values,
	 * 2130837988 to 2130837995, while the lr_sel_third fields sit apart at 2130837977 to
	 * 2130837980.
	 */
	public static final int lr_third_qq=2130837988;

	public static final int lr_third_qq_p=2130837989;

	public static final int lr_third_sina=2130837990;

	public static final int lr_third_sina_p=2130837991;

	public static final int lr_third_tencent=2130837992;

	public static final int lr_third_tencent_p=2130837993;

	public static final int lr_third_weixin=2130837994;

	public static final int lr_third_weixin_p=2130837995;

	/**
	 * lr_transparent, lr_white and lr_opacity15 hold 2130838182, 2130838183 and 2130838181. They
	 * sit above the 2130837946 to 2130837997 run of the other lr ids, and lr_opacity15, declared
	 * last, has the lowest of the three.
	 */
	public static final int lr_transparent=2130838182;

	public static final int lr_lanrovan=2130837996;

	/**
	 * lr_white shares its name with ColorResIds.lr_white (2131493111); which value a reference
	 * gets depends only on the class named before it.
	 */
	public static final int lr_white=2130838183;

	public static final int lr_white_back_indicator=2130837997;

	public static final int lr_opacity15=2130838181;



}
