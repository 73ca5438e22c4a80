/*
 * Hard-coded style resource ids, mostly in red and white pairs, for the action bar, its menu, left
 * and right tabs, text appearances, left action, title, hint title, tab host and tabs.
 */
package unnamed;

/**
 * aapt生成的R.java中style的取值
 */
public final class LibeStyles {
    /**
     * Each value must stay in step with the generated resource table, or it points at another
     * style or at none.
     */
    public static final int libe_actionbarstyle_red = 0x7f0700a0;
    public static final int libe_actionbarstyle_white = 0x7f0700a1;
    public static final int libe_ab_menu_style_white = 0x7f07009b;
    public static final int libe_ab_menu_style_red = 0x7f07009a;

    public static final int lbe_lefttab_style_white = 0x7f070093;
    public static final int lbe_righttab_style_white = 0x7f070095;
    public static final int lbe_lefttab_style_red = 0x7f070092;
    public static final int lbe_righttab_style_red = 0x7f070094;
    
    public static final int libe_base_textAppearance_red = 0x7f0700a2;
    public static final int libe_base_textAppearance_white = 0x7f0700a3;

    public static final int libe_ab_left_style_white = 0x7f070099;
    public static final int libe_ab_left_style_red = 0x7f070098;

    public static final int libe_ab_title_style_red = 0x7f07009e;
    public static final int libe_ab_title_style_white = 0x7f07009f;

    public static final int libe_ab_hinttitle_style_red = 0x7f070096;
    public static final int libe_ab_hinttitle_style_white = 0x7f070097;

    public static final int libe_ab_tabhost_style_red = 0x7f07009c;
    public static final int libe_ab_tabhost_style_white = 0x7f07009d;

    /**
     * This libe_tab is a style id, separate from the layout of the same name in LibeLayouts.
     */
    public static final int libe_tab = 0x7f0700a4;
    public static final int libe_tab_textapperence_red = 0x7f0700a5;
    public static final int libe_tab_textapperence_white = 0x7f0700a6;
    
    
}
