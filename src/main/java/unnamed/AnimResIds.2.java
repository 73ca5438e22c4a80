package unnamed;

/**
 * Animation resource ids. Such values hold only for the resource table they were generated with.
 */
public final class AnimResIds {
    /**
     * static final int fields with constant values are inlined into callers at compile time, so
     * callers must be recompiled when a value changes.
     */
    public static final int cpay_push_left_in = 2131034118;
    public static final int cpay_push_left_out = 2131034119;
    public static final int cpay_slide_down_out = 2131034120;
    public static final int cpay_slide_up_in = 2131034121;
    public static final int fin_sdk_alpha_hide = 2131034126;
    public static final int fin_sdk_alpha_show = 2131034127;
    public static final int fin_sdk_dialog_enter_anim = 2131034128;
    public static final int fin_sdk_dialog_exit_anim = 2131034129;
    public static final int fin_sdk_slide_right_in = 2131034130;
    public static final int fin_sdk_slide_right_out = 2131034131;
}
