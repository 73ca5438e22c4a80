/*
 * Integer ids for color resources, grouped by the cs, libe and lr name prefixes. Each field is a
 * static final int set from a literal, so Java copies the value into every class that reads it.
 * When a value changes here, those classes must be recompiled to see it. Nothing here is computed
 * or mutable.
 */
package unnamed;

public final class ColorResIds {

	/**
	 * The twelve cs fields take consecutive values from 2131492939 to 2131492950, in alphabetical
	 * order of name.
	 */
	public static final int cs_black=2131492939;

	public static final int cs_darkBrown=2131492940;

	public static final int cs_dialogContent=2131492941;

	public static final int cs_dialogTitle=2131492942;

	public static final int cs_divider=2131492943;

	public static final int cs_lightBlue=2131492944;

	public static final int cs_lightGrayD=2131492945;

	public static final int cs_opacity60=2131492946;

	public static final int cs_opacity80=2131492947;

	public static final int cs_shareText=2131492948;

	public static final int cs_txtComment=2131492949;

	public static final int cs_white=2131492950;

	public static final int libe_action_bar_tab_light=2131493067;

	public static final int libe_actionbar_bg=2131493068;

	public static final int libe_blue=2131493069;

	public static final int libe_click_bg=2131493070;

	public static final int libe_color_white_pressed=2131493071;

	public static final int libe_dialog_bg=2131493072;

	public static final int libe_globalitleBgRed=2131493073;

	public static final int libe_line_gray=2131493074;

	public static final int libe_main_bg=2131493075;

	public static final int libe_mask=2131493076;

	public static final int libe_red=2131493077;

	public static final int libe_txt_black=2131493078;

	public static final int libe_txt_black_dark=2131493079;

	public static final int libe_txt_black_light=2131493080;

	public static final int libe_txt_blue=2131493081;

	public static final int libe_txt_blue_light=2131493082;

	public static final int libe_txt_blue_white=2131493083;

	public static final int libe_txt_gray=2131493084;

	public static final int libe_txt_gray_heavy=2131493085;

	public static final int libe_txt_hint=2131493086;

	public static final int libe_txt_red=2131493087;

	public static final int libe_white=2131493088;

	/**
	 * libe_blue_pressed and libe_white_pressed sit far above the other libe values (2131493234 and
	 * 2131493235, against 2131493067 to 2131493088), so one prefix's values do not form one
	 * unbroken run.
	 */
	public static final int libe_blue_pressed=2131493234;

	public static final int libe_white_pressed=2131493235;


	/**
	 * lr_blue and libe_blue are separate resources with different values (2131493090 and
	 * 2131493069), so code using one prefix gets none of the other's colors.
	 */
	public static final int lr_blue=2131493090;

	public static final int lr_click_bg=2131493091;

	public static final int lr_darkGray=2131493092;

	public static final int lr_dialog_bg=2131493093;

	public static final int lr_disable=2131493094;

	public static final int lr_disableBtnTxt=2131493095;

	public static final int lr_line_gray=2131493096;

	public static final int lr_main_bg=2131493097;

	public static final int lr_red=2131493098;

	public static final int lr_txt_black=2131493099;

	public static final int lr_txt_black_dark=2131493100;

	public static final int lr_txt_black_light=2131493101;

	public static final int lr_txt_blue=2131493102;

	public static final int lr_txt_blue_light=2131493103;

	public static final int lr_txt_blue_white=2131493104;

	public static final int lr_txt_gray=2131493105;

	public static final int lr_txt_gray_heavy=2131493106;

	public static final int lr_txt_gray_light=2131493107;

	public static final int lr_txt_hint=2131493108;

	public static final int lr_txt_login=2131493109;

	public static final int lr_txt_red=2131493110;

	/**
	 * lr_white here (2131493111) shares its name with DrawableResIds.lr_white (2130838183). The
	 * enclosing class decides which value a reference gets, and the two are not interchangeable.
	 */
	public static final int lr_white=2131493111;

	public static final int lr_sel_blue_white=2131493236;

	public static final int lr_sel_red_gray=2131493237;

	public static final int lr_text_black_gray=2131493238;



}
