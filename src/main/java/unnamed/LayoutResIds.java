/*
 * Integer ids for layout resources, held as static final int literals that Java copies into the
 * classes that use them.
 */
package unnamed;

public final class LayoutResIds {

	public static final int choose_share_activity=2130968631;

	public static final int choose_share_item=2130968632;

	public static final int custom_dialog=2130968635;

	public static final int libe_action_bar=2130968691;

	public static final int libe_hint_title=2130968692;

	public static final int libe_menu=2130968693;

	public static final int libe_menu_container_stub=2130968694;

	public static final int libe_tab=2130968695;

	public static final int libe_tab_container_stub=2130968696;

	public static final int libe_tab_host=2130968697;


	/**
	 * The ten lr_act fields hold consecutive values, 2130968699 to 2130968708, in alphabetical
	 * order of name, and the lr fields below continue that run up to 2130968713.
	 */
	public static final int lr_act_browser=2130968699;

	public static final int lr_act_choose_account=2130968700;

	public static final int lr_act_choose_find_pwd_way=2130968701;

	public static final int lr_act_email_verify_suc=2130968702;

	public static final int lr_act_find_pwd_by_email=2130968703;

	public static final int lr_act_find_pwd_by_phone=2130968704;

	public static final int lr_act_login=2130968705;

	public static final int lr_act_register=2130968706;

	public static final int lr_act_setpwd=2130968707;

	public static final int lr_act_verify_phone=2130968708;

	public static final int lr_copyright=2130968709;

	public static final int lr_item_account=2130968710;

	public static final int lr_lay_base=2130968711;

	public static final int lr_lay_dialog_loading=2130968712;

	public static final int lr_popwin_item=2130968713;

	/**
	 * The last two fields, 2130968723 and 2130968740, stand apart from the lr run and from the
	 * earlier 2130968631 to 2130968635 values.
	 */
	public static final int share_progress_around=2130968723;

	public static final int weibo_publish=2130968740;



}
