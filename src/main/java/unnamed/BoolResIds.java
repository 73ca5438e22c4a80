/*
 * Holds integer resource ids for boolean resources, one per name, assigned in the static block
 * below.
 */
package unnamed;

public final class BoolResIds
{
    public static final int default_circle_indicator_centered;
    public static final int default_circle_indicator_snap;
    public static final int default_line_indicator_centered;
    public static final int default_title_indicator_selected_bold;
    public static final int default_underline_indicator_fades;
    public static final int fin_sdk_spb_default_circle_indicator_centered;
    public static final int fin_sdk_spb_default_circle_indicator_snap;
    public static final int fin_sdk_spb_default_mirror_mode;
    public static final int fin_sdk_spb_default_progressiveStart_activated;
    public static final int fin_sdk_spb_default_reversed;
    
    static {
        default_circle_indicator_centered = 2131427328;
        default_circle_indicator_snap = 2131427329;
        default_line_indicator_centered = 2131427330;
        default_title_indicator_selected_bold = 2131427331;
        default_underline_indicator_fades = 2131427332;
        fin_sdk_spb_default_circle_indicator_centered = 2131427333;
        fin_sdk_spb_default_circle_indicator_snap = 2131427334;
        fin_sdk_spb_default_mirror_mode = 2131427335;
        fin_sdk_spb_default_progressiveStart_activated = 2131427336;
        fin_sdk_spb_default_reversed = 2131427337;
    }
}
