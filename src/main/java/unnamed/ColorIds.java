/*
 * Maps color names to fixed int identifiers through public static final fields, with no methods
 * and no mutable state. Most values are inline literals. Eleven are assigned in the static block,
 * and one is copied from another class's R.color field, so the JVM initializes this class before
 * any of those twelve is read from outside.
 */
package unnamed;

/**
 * Final and with no declared constructor, so Java adds a public no-argument one. An instance would
 * hold nothing; all use goes through the static fields.
 */
public final class ColorIds {
    /**
     * Fields with an inline literal are constant variables. The compiler copies the number into
     * each class that reads them, so a changed value reaches only recompiled callers. Such fields
     * can also serve as switch case labels and annotation values.
     */
    public static final int cp_light_white = 2131492937;
    public static final int cp_red = 2131492938;
    public static final int default_circle_indicator_fill_color = 2131492952;
    public static final int default_circle_indicator_page_color = 2131492953;
    public static final int default_circle_indicator_stroke_color = 2131492954;
    public static final int default_line_indicator_selected_color = 2131492955;
    public static final int default_line_indicator_unselected_color = 2131492956;
    public static final int default_title_indicator_footer_color = 2131492957;
    public static final int default_title_indicator_selected_color = 2131492958;
    public static final int default_title_indicator_text_color = 2131492959;
    public static final int default_underline_indicator_selected_color = 2131492960;
    public static final int fin_sdk_baseBg = 2131492982;
    public static final int fin_sdk_bind_phone = 2131492983;
    public static final int fin_sdk_black = 2131492984;
    /**
     * Most fin_sdk entries rise with name order, for example fin_sdk_black is 2131492984 and
     * fin_sdk_fundFootShadowColor2 is 2131492985. The box_red, dialog_btn and indicators entries
     * instead use 2131493231 to 2131493233, so name order alone does not predict a value.
     */
    public static final int fin_sdk_box_red = 2131493231;
    public static final int fin_sdk_dialog_btn = 2131493232;
    public static final int fin_sdk_fundFootShadowColor2 = 2131492985;
    /**
     * Blank final, assigned 2131492986 in the static block, which fits between
     * fin_sdk_fundFootShadowColor2 and fin_sdk_hintColor. Because it is not a constant variable,
     * callers read it at run time instead of holding a copy.
     */
    public static final int fin_sdk_green;
    public static final int fin_sdk_hintColor = 2131492987;
    public static final int fin_sdk_holo_blue_dark = 2131492988;
    public static final int fin_sdk_holo_green_dark = 2131492989;
    public static final int fin_sdk_holo_purple_dark = 2131492990;
    public static final int fin_sdk_holo_red_dark = 2131492991;
    public static final int fin_sdk_holo_yellow_dark = 2131492992;
    public static final int fin_sdk_indicators = 2131493233;
    public static final int fin_sdk_lightGrayD = 2131492993;
    public static final int fin_sdk_network_no_connect = 2131492994;
    public static final int fin_sdk_normalBack = 2131492995;
    public static final int fin_sdk_opacity50 = 2131492996;
    public static final int fin_sdk_productLabelName = 2131492997;
    public static final int fin_sdk_productValue;
    public static final int fin_sdk_progressEnd = 2131492999;
    public static final int fin_sdk_progressStart = 2131493000;
    public static final int fin_sdk_progressStart2 = 2131493001;
    public static final int fin_sdk_refresh_head_bg = 2131493002;
    public static final int fin_sdk_safeHigh = 2131493003;
    public static final int fin_sdk_safeLow = 2131493004;
    public static final int fin_sdk_safeMid = 2131493005;
    public static final int fin_sdk_spb_default_circle_indicator_fill_color;
    public static final int fin_sdk_spb_default_circle_indicator_page_color;
    public static final int fin_sdk_spb_default_circle_indicator_stroke_color;
    public static final int fin_sdk_spb_default_color;
    public static final int fin_sdk_tabBackground = 2131493010;
    public static final int fin_sdk_tabSplitLine = 2131493011;
    public static final int fin_sdk_tabTextBgN = 2131493012;
    public static final int fin_sdk_tab_light = 2131493013;
    public static final int fin_sdk_tab_unselected_txt = 2131493014;
    public static final int fin_sdk_text_grey = 2131493015;
    public static final int fin_sdk_text_press = 2131493016;
    public static final int fin_sdk_titleBar = 2131493017;
    public static final int fin_sdk_titleBg;
    public static final int fin_sdk_txtClickBg;
    public static final int fin_sdk_txtDarkGrey = 2131493020;
    public static final int fin_sdk_txtDescriptBg;
    public static final int fin_sdk_txtDialogBtn = 2131493022;
    public static final int fin_sdk_txtDialogDesc = 2131493023;
    public static final int fin_sdk_txtEmpty = 2131493024;
    public static final int fin_sdk_txtLightGray = 2131493025;
    public static final int fin_sdk_txtLightGrey = 2131493026;
    public static final int fin_sdk_txtProgress = 2131493027;
    public static final int fin_sdk_txtToastBg;
    public static final int fin_sdk_txtmiddleGrey = 2131493029;
    public static final int fin_sdk_white;
    public static final int fin_sdk_whiteItemClick = 2131493031;
    public static final int vpi__background_holo_dark = 2131493169;
    public static final int vpi__background_holo_light = 2131493170;
    public static final int vpi__bright_foreground_disabled_holo_dark = 2131493171;
    public static final int vpi__bright_foreground_disabled_holo_light = 2131493172;
    public static final int vpi__bright_foreground_holo_dark = 2131493173;
    public static final int vpi__bright_foreground_holo_light = 2131493174;
    public static final int vpi__bright_foreground_inverse_holo_dark = 2131493175;
    public static final int vpi__bright_foreground_inverse_holo_light = 2131493176;
    public static final int vpi__dark_theme = 2131493242;
    public static final int vpi__light_theme = 2131493243;

    static {
        // Runs once during class initialization, before the bbs_atBlue initializer that follows it
        // textually. Each blank final above must be assigned here exactly once, or compilation
        // fails.
        fin_sdk_green = 2131492986;
        fin_sdk_productValue = 2131492998;
        fin_sdk_spb_default_circle_indicator_fill_color = 2131493006;
        fin_sdk_spb_default_circle_indicator_page_color = 2131493007;
        fin_sdk_spb_default_circle_indicator_stroke_color = 2131493008;
        fin_sdk_spb_default_color = 2131493009;
        fin_sdk_titleBg = 2131493018;
        fin_sdk_txtClickBg = 2131493019;
        fin_sdk_txtDescriptBg = 2131493021;
        fin_sdk_txtToastBg = 2131493028;
        fin_sdk_white = 2131493030;
    }
    /**
     * Takes its value from another class's R.color field. If that field is a constant variable,
     * the number is copied in at compile time. Otherwise it is read when this class initializes,
     * which first initializes that class.
     */
    public static final int bbs_atBlue = com.jalvotra.miaodai.R.color.bbs_atBlue;
}
