/*
 * Fixed integer ids for style resources, one public constant for each style, with most lines
 * carrying the style name as a trailing comment. Because each is a static final int initialised
 * with a literal, javac copies the number into any code that uses it, so that code must be
 * recompiled if a value changes. All 76 values are distinct, and the order of declaration does not
 * follow numeric order.
 */
package unnamed;

public final class ThemeResourceIds {

	/**
	 * These two themes have the lowest fin_sdk_ values; every other fin_sdk_ constant falls in the
	 * unbroken run 2131165273 to 2131165328, and that run holds no constant of another prefix.
	 */
	public static final int fin_sdk_FinancesTheme = 2131165184; // @style/fin_sdk_FinancesTheme
	public static final int fin_sdk_MyActionBar = 2131165185; // @style/fin_sdk_MyActionBar
	/**
	 * Declaration order is not numeric: fin_sdk_FinancesListView, 2131165280, is declared before
	 * fin_sdk_FinancesExpandableListView, 2131165279, so look constants up by name and never by
	 * their neighbours.
	 */
	public static final int fin_sdk_Dialog_Fullscreen = 2131165278; // @style/fin_sdk_Dialog_Fullscreen
	public static final int fin_sdk_FinancesListView = 2131165280; // @style/fin_sdk_FinancesListView
	public static final int fin_sdk_FinancesExpandableListView = 2131165279; // @style/fin_sdk_FinancesExpandableListView
	public static final int fin_sdk_LodingDialog = 2131165282; // @style/fin_sdk_LodingDialog
	public static final int fin_sdk_TranslucentFinanceTheme = 2131165290; // @style/fin_sdk_TranslucentFinanceTheme
	public static final int fin_sdk_AppBaseTheme = 2131165274; // @style/fin_sdk_AppBaseTheme
	public static final int fin_sdk_PopActivityTheme = 2131165286; // @style/fin_sdk_PopActivityTheme
	public static final int fin_sdk_SmoothProgressBar = 2131165288; // @style/fin_sdk_SmoothProgressBar
	public static final int fin_sdk_ShumiSdk = 2131165287; // @style/fin_sdk_ShumiSdk
	public static final int fin_sdk_ActivityAnimation = 2131165273; // @style/fin_sdk_ActivityAnimation
	public static final int fin_sdk_DialogAnim = 2131165277; // @style/fin_sdk_DialogAnim
	/**
	 * The cp_ and cpay_ styles take three consecutive values, 2131165253 to 2131165255:
	 * cp_Animation, then cp_AnimationActivity, then cpay_MyDialog.
	 */
	public static final int cpay_MyDialog = 2131165255; // @style/cpay_MyDialog
	public static final int cp_AnimationActivity = 2131165254; // @style/cp_AnimationActivity
	public static final int cp_Animation = 2131165253; // @style/cp_Animation
	/**
	 * AppTheme and AppBaseTheme have no prefix, and AppBaseTheme (2131165190) is a different value
	 * from fin_sdk_AppBaseTheme (2131165274), so the prefix decides which style is applied.
	 */
	public static final int AppTheme = 2131165191; // @style/AppTheme
	public static final int fin_sdk_dialogWindowAnim = 2131165294; // @style/fin_sdk_dialogWindowAnim
	public static final int AppBaseTheme = 2131165190; // @style/AppBaseTheme
	public static final int fin_sdk_ClearImageView = 2131165275; // @style/fin_sdk_ClearImageView
	public static final int fin_sdk_InputEditTextView = 2131165281; // @style/fin_sdk_InputEditTextView
	public static final int fin_sdk_textItemStyle = 2131165319; // @style/fin_sdk_textItemStyle
	public static final int fin_sdk_textItemStyleWithArrow = 2131165320; // @style/fin_sdk_textItemStyleWithArrow
	public static final int fin_sdk_textProductListSubTitle = 2131165321; // @style/fin_sdk_textProductListSubTitle
	public static final int fin_sdk_titleBarText = 2131165324; // @style/fin_sdk_titleBarText
	public static final int fin_sdk_listItemStyle1 = 2131165297; // @style/fin_sdk_listItemStyle1
	public static final int fin_sdk_MainButtonTheme = 2131165283; // @style/fin_sdk_MainButtonTheme
	public static final int fin_sdk_MainButtonThemeWithNoMargin = 2131165284; // @style/fin_sdk_MainButtonThemeWithNoMargin
	public static final int fin_sdk_OtherButtonThemeWithNoMargin = 2131165285; // @style/fin_sdk_OtherButtonThemeWithNoMargin
	public static final int fin_sdk_TitleTextViewTheme = 2131165289; // @style/fin_sdk_TitleTextViewTheme
	public static final int fin_sdk_listItemStyle1_TextView = 2131165298; // @style/fin_sdk_listItemStyle1_TextView
	public static final int fin_sdk_titleBarMidText = 2131165323; // @style/fin_sdk_titleBarMidText
	public static final int fin_sdk_white_titleBarMidText = 2131165328; // @style/fin_sdk_white_titleBarMidText
	public static final int fin_sdk_white_sub_titleBarMidText = 2131165327; // @style/fin_sdk_white_sub_titleBarMidText
	public static final int fin_sdk_ClickTxtTheme = 2131165276; // @style/fin_sdk_ClickTxtTheme
	/**
	 * The unprefixed settingItem and textItemStyle family have values outside the fin_sdk_ run,
	 * distinct from the fin_sdk_ constants that share their base names.
	 */
	public static final int settingItem = 2131165354; // @style/settingItem
	public static final int textItemStyleWithIcon = 2131165370; // @style/textItemStyleWithIcon
	public static final int textItemStyleWithArrowMatchParent = 2131165369; // @style/textItemStyleWithArrowMatchParent
	public static final int textItemStyle = 2131165367; // @style/textItemStyle
	public static final int textItemStyleWithArrow = 2131165368; // @style/textItemStyleWithArrow
	public static final int fin_sdk_custom_tab_page_indicator = 2131165292; // @style/fin_sdk_custom_tab_page_indicator
	/**
	 * Dots in a style name become underscores in the constant name, as in
	 * TextAppearance.TabPageIndicator.
	 */
	public static final int TextAppearance_TabPageIndicator = 2131165231; // @style/TextAppearance.TabPageIndicator
	/**
	 * divider and dividerWith20Padding carry no prefix and differ from fin_sdk_divider at
	 * 2131165295.
	 */
	public static final int divider = 2131165264; // @style/divider
	public static final int dividerWith20Padding = 2131165269; // @style/dividerWith20Padding
	public static final int fin_sdk_custom_indicator_textAppearance = 2131165291; // @style/fin_sdk_custom_indicator_textAppearance
	public static final int fin_sdk_divider = 2131165295; // @style/fin_sdk_divider
	public static final int fin_sdk_listItemText = 2131165299; // @style/fin_sdk_listItemText
	public static final int fin_sdk_ll_descript_value = 2131165300; // @style/fin_sdk_ll_descript_value
	public static final int fin_sdk_main_button = 2131165301; // @style/fin_sdk_main_button
	public static final int fin_sdk_main_label_name = 2131165302; // @style/fin_sdk_main_label_name
	public static final int fin_sdk_main_product_title = 2131165303; // @style/fin_sdk_main_product_title
	public static final int fin_sdk_percentage = 2131165304; // @style/fin_sdk_percentage
	public static final int fin_sdk_product_description = 2131165305; // @style/fin_sdk_product_description
	public static final int fin_sdk_product_description_value = 2131165306; // @style/fin_sdk_product_description_value
	public static final int fin_sdk_product_list_item = 2131165307; // @style/fin_sdk_product_list_item
	public static final int fin_sdk_product_list_item_description = 2131165308; // @style/fin_sdk_product_list_item_description
	public static final int fin_sdk_product_list_item_investment_horizon = 2131165309; // @style/fin_sdk_product_list_item_investment_horizon
	public static final int fin_sdk_product_list_item_label = 2131165310; // @style/fin_sdk_product_list_item_label
	public static final int fin_sdk_product_list_item_name = 2131165311; // @style/fin_sdk_product_list_item_name
	public static final int fin_sdk_product_list_item_percent = 2131165312; // @style/fin_sdk_product_list_item_percent
	public static final int fin_sdk_product_value = 2131165313; // @style/fin_sdk_product_value
	public static final int fin_sdk_settingItem = 2131165314; // @style/fin_sdk_settingItem
	public static final int fin_sdk_styled_indicators = 2131165315; // @style/fin_sdk_styled_indicators
	public static final int fin_sdk_tab_divider = 2131165316; // @style/fin_sdk_tab_divider
	public static final int fin_sdk_tab_left = 2131165317; // @style/fin_sdk_tab_left
	public static final int fin_sdk_tab_right = 2131165318; // @style/fin_sdk_tab_right
	public static final int fin_sdk_titleBar = 2131165322; // @style/fin_sdk_titleBar
	public static final int fin_sdk_description = 2131165293; // @style/fin_sdk_description
	public static final int fin_sdk_editTextViewDesc = 2131165296; // @style/fin_sdk_editTextViewDesc
	public static final int fin_sdk_tv_security = 2131165325; // @style/fin_sdk_tv_security
	/**
	 * Its value, 2131165326, lies inside the fin_sdk_ run, between fin_sdk_tv_security and
	 * fin_sdk_white_sub_titleBarMidText.
	 */
	public static final int fin_sdk_lanrovanLoginItem = 2131165326;
	/**
	 * These indicator and progress-bar defaults sit below the cp_ values;
	 * Widget_IconPageIndicator, declared last of the three Widget constants, has the value between
	 * Widget and Widget_TabPageIndicator.
	 */
	public static final int Theme_PageIndicatorDefaults = 2131165233; // @style/Theme.PageIndicatorDefaults
	public static final int Widget = 2131165241; // @style/Widget
	public static final int Widget_TabPageIndicator = 2131165243; // @style/Widget.TabPageIndicator
	public static final int Widget_IconPageIndicator = 2131165242; // @style/Widget.IconPageIndicator
	public static final int Theme_SmoothProgressBarDefaults = 2131165234; // @style/Theme.SmoothProgressBarDefaults
}
