/*
 * Maps style names to fixed int values that share the upper half 0x7f07. As in the other constant
 * holders, the fields are compile-time constants, copied into each class that reads them when that
 * class is compiled.
 */
package unnamed;

public final class StyleIds {
    public static final int com_jalvotra_caimibbssdk_Widget_BBSTabPageIndicator = 0x7f070044;
    public static final int editPictureItemIv = 0x7f070056;
    public static final int divider15_Title = 0x7f070054;
    public static final int BBSlistItemStyle1 = 0x7f07000e;
    public static final int BBSContentStyle2 = 0x7f070009;
    public static final int BBSDialogWindowAnim = 0x7f07000b;
    public static final int DialogBtnMainOperation = 0x7f070013;
    public static final int Widget = 0x7f070039;
    public static final int Widget_IconPageIndicator = 0x7f07003a;
    public static final int forum_manager_grid = 0x7f070091;
    public static final int actionBarTabTv = 0x7f07003e;
    public static final int TextAppearance_TabPageIndicator = 0x7f07002f;
    /**
     * DialogBtnMainOperation_Other (0x14) directly follows DialogBtnMainOperation (0x13).
     */
    public static final int DialogBtnMainOperation_Other = 0x7f070014;
    public static final int BBSListItemStyle2_TextView = 0x7f07000d;
    public static final int BBSContentStyle1 = 0x7f070008;
    public static final int editPictureItemView = 0x7f070058;
    public static final int BBSListItemStyle2 = 0x7f07000c;
    public static final int ListItemText2 = 0x7f070018;
    public static final int CustomDialog = 0x7f070012;
    public static final int BBSContentStyle3 = 0x7f07000a;
    public static final int ListItemText = 0x7f070017;
    public static final int AppTheme = 0x7f070007;
    public static final int postEdit = 0x7f0700a8;
    public static final int editPictureItemRb = 0x7f070057;
    /**
     * This style divider (0x7f070050) is a separate field from ViewIds.divider (0x7f0d008d); both
     * are plain ints, so using the wrong one still compiles.
     */
    public static final int divider = 0x7f070050;
    public static final int Theme_BBSPageIndicatorDefaults = 0x7f070030;
    public static final int divider_Title = 0x7f070051;
    public static final int divider15_Left = 0x7f070053;
    /**
     * The divider styles take 0x50 to 0x54 in the order divider, divider_Title, divider15,
     * divider15_Left, divider15_Title, so divider_Title sits before divider15.
     */
    public static final int divider15 = 0x7f070052;
}
