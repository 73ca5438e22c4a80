/*
 * Holds only public static final int constants, with no methods. Most get their value where they
 * are declared, which makes them constant variables. wp_TextView_MinSize is left blank there and
 * set in the static block instead. In the listed order, values rise by one through the cf_ run and
 * through the wp_ run, and no two values are equal.
 */
package unnamed;

@SuppressWarnings("all") public final class WealthPlanDimens {
    /**
     * Because it is initialised where declared, this is a constant variable: Java inlines its
     * value into each class that reads it, so changing it here reaches those classes only once
     * they are recompiled.
     */
    public static final int cf_size10=0x7f080277;
    public static final int cf_size12=0x7f080278;
    public static final int cf_size120=0x7f080279;
    public static final int cf_size127=0x7f08027a;
    public static final int cf_size13=0x7f08027b;
    public static final int cf_size16=0x7f08027c;
    public static final int cf_size17=0x7f08027d;
    public static final int cf_size172=0x7f08027e;
    public static final int cf_size20=0x7f08027f;
    public static final int cf_size24=0x7f080280;
    public static final int cf_size296=0x7f080281;
    public static final int cf_size30=0x7f080282;
    public static final int cf_size32=0x7f080283;
    public static final int cf_size36=0x7f080284;
    public static final int cf_size4=0x7f080285;
    public static final int cf_size42=0x7f080286;
    public static final int cf_size48=0x7f080287;
    public static final int cf_size5=0x7f080288;
    public static final int cf_size50=0x7f080289;
    public static final int cf_size6=0x7f08028a;
    public static final int cf_size95=0x7f08028b;
    public static final int cf_txtSizeF2=0x7f08028c;
    public static final int cf_txtSizeF3=0x7f08028d;
    public static final int cf_txtSizeF4=0x7f08028e;
    /**
     * Blank final with no initializer; it gets its value in the static block, so it is not a
     * constant expression. It cannot be a switch case label or an annotation value, and readers
     * fetch it at run time.
     */
    public static final int wp_TextView_MinSize;
    public static final int wp_bar_title_high=0x7f0802de;
    public static final int wp_buttonHeight=0x7f0802df;
    public static final int wp_layout_size_121=0x7f0802e0;
    public static final int wp_layout_size_130=0x7f0802e1;
    public static final int wp_layout_size_210=0x7f0802e2;
    public static final int wp_layout_size_280=0x7f0802e3;
    public static final int wp_layout_size_36=0x7f0802e4;
    public static final int wp_layout_size_42=0x7f0802e5;
    public static final int wp_layout_size_97=0x7f0802e6;
    public static final int wp_line_divider=0x7f0802e7;
    public static final int wp_line_separated=0x7f0802e8;
    public static final int wp_margin_10=0x7f0802e9;
    public static final int wp_margin_11=0x7f0802ea;
    public static final int wp_margin_12=0x7f0802eb;
    public static final int wp_margin_13=0x7f0802ec;
    public static final int wp_margin_14=0x7f0802ed;
    public static final int wp_margin_15=0x7f0802ee;
    public static final int wp_margin_16=0x7f0802ef;
    public static final int wp_margin_18=0x7f0802f0;
    public static final int wp_margin_19=0x7f0802f1;
    public static final int wp_margin_20=0x7f0802f2;
    public static final int wp_margin_22=0x7f0802f3;
    public static final int wp_margin_24=0x7f0802f4;
    public static final int wp_margin_25=0x7f0802f5;
    public static final int wp_margin_27=0x7f0802f6;
    public static final int wp_margin_3=0x7f0802f7;
    public static final int wp_margin_36=0x7f0802f8;
    public static final int wp_margin_37=0x7f0802f9;
    public static final int wp_margin_4=0x7f0802fa;
    public static final int wp_margin_41=0x7f0802fb;
    public static final int wp_margin_43=0x7f0802fc;
    public static final int wp_margin_45=0x7f0802fd;
    public static final int wp_margin_48=0x7f0802fe;
    public static final int wp_margin_5=0x7f0802ff;
    public static final int wp_margin_55=0x7f080300;
    public static final int wp_margin_56=0x7f080301;
    public static final int wp_margin_6=0x7f080302;
    public static final int wp_margin_68=0x7f080303;
    public static final int wp_margin_7=0x7f080304;
    public static final int wp_margin_8=0x7f080305;
    public static final int wp_margin_9=0x7f080306;
    public static final int wp_txt_12=0x7f080307;
    public static final int wp_txt_13=0x7f080308;
    public static final int wp_txt_15=0x7f080309;
    public static final int wp_txt_16=0x7f08030a;
    public static final int wp_txt_18=0x7f08030b;
    public static final int wp_txt_20=0x7f08030c;
    public static final int wp_txt_22=0x7f08030d;
    public static final int wp_txt_24=0x7f08030e;
    public static final int wp_txt_30=0x7f08030f;
    public static final int wp_txt_43=0x7f080310;
    public static final int wp_txt_bar_title=0x7f080311;
    static {
        wp_TextView_MinSize=0x7f0802dd;
    }
}
