/*
 * Maps attribute names to fixed integer resource ids so that other code can refer to attributes by
 * name. Every member is a public static final int with a literal value, and no two members share a
 * value. The order of the lines does not follow the numeric order of the values, so neighbouring
 * lines are not neighbouring ids.
 */
package unnamed;

/**
 * Holds no state and no methods, only the constants below.
 */
public final class AttrResIds {
    /**
     * Each initializer is a constant expression, so the compiler copies the number into any class
     * that reads it. If a value here changes, code compiled against the old value keeps the old
     * number until that code is rebuilt.
     */
    public static final int centered = 2130771968;
    public static final int drawableHeight = 2130771980;
    public static final int drawableWidth = 2130771979;
    public static final int fillColor = 2130771982;
    public static final int fundMaxTextLength = 2130771987;
    public static final int fundPressShadowColor = 2130771988;
    public static final int fundPressShadowDx = 2130771989;
    public static final int fundPressShadowDy = 2130771990;
    public static final int fundPressShadowRadius = 2130771991;
    public static final int maxTextLength = 2130771981;
    public static final int nullProportionLabel = 2130772002;
    public static final int nullProportionLabelSize = 2130772003;
    public static final int pageColor = 2130771983;
    public static final int percentSize = 2130772001;
    public static final int proportionValue = 2130771999;
    public static final int proportionValueSize = 2130772000;
    /**
     * The ptr_ names fill one unbroken run of values. ptr_rotate_ani_time is the lowest and
     * ptr_keep_header_when_refresh is the highest.
     */
    public static final int ptr_content = 2130772006;
    public static final int ptr_duration_to_close = 2130772009;
    public static final int ptr_duration_to_close_header = 2130772010;
    public static final int ptr_header = 2130772005;
    public static final int ptr_keep_header_when_refresh = 2130772012;
    public static final int ptr_pull_to_fresh = 2130772011;
    public static final int ptr_ratio_of_header_height_to_refresh = 2130772008;
    public static final int ptr_resistance = 2130772007;
    public static final int ptr_rotate_ani_time = 2130772004;
    public static final int radius = 2130771984;
    public static final int selectedColor = 2130771969;
    public static final int snap = 2130771985;
    /**
     * The spb_ names and spbStyle fill another unbroken run, with spbStyle lowest and
     * spb_gradients highest.
     */
    public static final int spb_background = 2130772036;
    public static final int spb_color = 2130772024;
    public static final int spb_colors = 2130772034;
    public static final int spb_generate_background_with_colors = 2130772037;
    public static final int spb_gradients = 2130772038;
    public static final int spb_interpolator = 2130772031;
    public static final int spb_mirror_mode = 2130772033;
    public static final int spb_progressiveStart_activated = 2130772035;
    public static final int spb_progressiveStart_speed = 2130772029;
    public static final int spb_progressiveStop_speed = 2130772030;
    public static final int spb_reversed = 2130772032;
    public static final int spb_sections_count = 2130772027;
    public static final int spb_speed = 2130772028;
    public static final int spb_stroke_separator_length = 2130772026;
    public static final int spb_stroke_width = 2130772025;
    public static final int spbStyle = 2130772023;
    public static final int strokeColor = 2130771986;
    public static final int strokeWidth = 2130771970;
    public static final int unselectedColor = 2130771972;
    /**
     * The two vpi style ids lie well above vpiLineWidth, so the shared prefix says nothing about
     * their numeric position.
     */
    public static final int vpiCirclePageIndicatorStyle = 2130772059;
    public static final int vpiLineWidth = 2130771992;
    public static final int vpiTabPageIndicatorStyle = 2130772063;
}
