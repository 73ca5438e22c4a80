/*
 * Maps style names to fixed integer values in one constant table, with no behaviour of its own.
 * Every member except Lr_Dialog is set by a literal at its declaration, which makes it a
 * compile-time constant that the compiler copies into each class using it. Lr_Dialog is a blank
 * final set in the static initialiser, so it is not a constant expression. It is read from this
 * class at run time and cannot serve as a switch case label.
 */
package unnamed;

public final class StyleResources {
	/**
	 * Because these literals are inlined into callers at compile time, a changed value reaches
	 * another class only after that class is recompiled too.
	 */
	public static final int CustomDialog = 2131165202;
	public static final int ExternalTheme = 2131165205;
	public static final int Lr_Dialog;
	public static final int Lr_DialogBtnMainOperation = 2131165211;
	public static final int Lr_DialogBtnMainOperation_Other = 2131165212;
	public static final int Lr_Divider = 2131165213;
	public static final int Lr_Edit = 2131165214;
	public static final int Lr_Edit_Single = 2131165215;
	public static final int Lr_Item = 2131165216;
	public static final int Lr_Item_Sel = 2131165217;
	public static final int Lr_Item_Tv = 2131165218;
	public static final int Lr_ListView = 2131165219;
	public static final int Lr_ListView_WidthOutDivider = 2131165220;
	public static final int Lr_Red_Btn = 2131165221;
	public static final int Lr_Third_Login = 2131165222;
	public static final int Lr_checkbox = 2131165223;
	public static final int Lr_dialogWindowAnim = 2131165224;
	public static final int Lr_divider = 2131165225;
	public static final int Lr_normalEdittextStyle = 2131165226;
	/**
	 * The list is ordered by name, not by value, so these three hold lower values than the entries
	 * above them.
	 */
	public static final int LanrovanBlueTheme = 2131165186;
	public static final int LanrovanTheme = 2131165187;
	public static final int LanrovanWhiteTheme = 2131165188;
	public static final int cs_CustomDialog = 2131165256;
	public static final int cs_DialogAnim = 2131165257;
	public static final int cs_Dialog_Fullscreen = 2131165258;
	public static final int cs_dialogWindowAnim = 2131165259;
	public static final int cs_editTextView = 2131165260;
	public static final int cs_listTitleText = 2131165261;
	public static final int cs_whiteDownShadow = 2131165262;
	public static final int lbe_lefttab_style_red = 2131165330;
	public static final int lbe_lefttab_style_white = 2131165331;
	public static final int lbe_righttab_style_red = 2131165332;
	public static final int lbe_righttab_style_white = 2131165333;
	public static final int libe_ab_hinttitle_style_red = 2131165334;
	public static final int libe_ab_hinttitle_style_white = 2131165335;
	public static final int libe_ab_left_style_red = 2131165336;
	public static final int libe_ab_left_style_white = 2131165337;
	public static final int libe_ab_menu_style_red = 2131165338;
	public static final int libe_ab_menu_style_white = 2131165339;
	public static final int libe_ab_tabhost_style_red = 2131165340;
	public static final int libe_ab_tabhost_style_white = 2131165341;
	public static final int libe_ab_title_style_red = 2131165342;
	public static final int libe_ab_title_style_white = 2131165343;
	public static final int libe_actionbarstyle_red = 2131165344;
	public static final int libe_actionbarstyle_white = 2131165345;
	public static final int libe_base_textAppearance_red = 2131165346;
	public static final int libe_base_textAppearance_white = 2131165347;
	public static final int libe_tab = 2131165348;
	public static final int libe_tab_textapperence_red = 2131165349;
	public static final int libe_tab_textapperence_white = 2131165350;

	static {
		// This is the only assignment of Lr_Dialog; a blank final must be set exactly once before
		// class initialisation finishes.
		Lr_Dialog = 2131165210;
	}
}
