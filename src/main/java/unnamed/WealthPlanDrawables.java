/*
 * Holds only public static final int constants, with no methods. All but the three wp_identity_
 * fields are set where declared; those three are blank finals filled in by the static block. No
 * two values are equal.
 */
package unnamed;

@SuppressWarnings("all") public final class WealthPlanDrawables {
    public static final int cs_apacity30=0x7f02029e;
    /**
     * Constants set at declaration are inlined into the classes that read them, so a change here
     * takes effect there only after they are recompiled.
     */
    public static final int cs_btn_back=0x7f0200d2;
    public static final int cs_csTitleBarBg=0x7f02029f;
    public static final int cs_edittext_bg=0x7f0200dd;
    public static final int cs_input_line_n=0x7f0200f1;
    public static final int cs_input_line_p=0x7f0200f2;
    public static final int cs_ok_btn=0x7f0200f5;
    public static final int progress_round=0x7f020200;
    /**
     * wpTitleBarBg and wp_opacity15 take 0x7f0202b1 and 0x7f0202b2, apart from the run that the
     * other wp_ values form.
     */
    public static final int wpTitleBarBg=0x7f0202b1;
    public static final int wp_arrow=0x7f020254;
    public static final int wp_bg_balance_low_show=0x7f020255;
    public static final int wp_bg_point=0x7f020256;
    public static final int wp_bg_point_secant=0x7f020257;
    public static final int wp_bg_progress_n=0x7f020258;
    public static final int wp_bg_progress_p=0x7f020259;
    public static final int wp_bg_rating_bar=0x7f02025a;
    public static final int wp_bg_seek_money=0x7f02025b;
    public static final int wp_bg_trade_red_btn=0x7f02025c;
    public static final int wp_bg_wealth_det_item=0x7f02025d;
    public static final int wp_btn_back=0x7f02025e;
    public static final int wp_btn_green=0x7f02025f;
    public static final int wp_btn_green_n=0x7f020260;
    public static final int wp_btn_green_p=0x7f020261;
    public static final int wp_btn_handle=0x7f020262;
    public static final int wp_btn_normal_d=0x7f020263;
    public static final int wp_btn_red=0x7f020264;
    public static final int wp_btn_red_n=0x7f020265;
    public static final int wp_btn_red_p=0x7f020266;
    public static final int wp_btn_trade_red_n=0x7f020267;
    public static final int wp_btn_trade_red_p=0x7f020268;
    public static final int wp_cash=0x7f020269;
    public static final int wp_circle=0x7f02026a;
    public static final int wp_fund=0x7f02026b;
    public static final int wp_ico_allmoney=0x7f02026c;
    public static final int wp_ico_income=0x7f02026d;
    public static final int wp_ico_outcome=0x7f02026e;
    public static final int wp_ico_separated=0x7f02026f;
    /**
     * Blank final assigned in the static block; it is not a constant expression, so it cannot be a
     * case label, and readers load it after the class initialises.
     */
    public static final int wp_identity_high;
    public static final int wp_identity_low;
    public static final int wp_identity_mid;
    public static final int wp_low=0x7f020273;
    public static final int wp_opacity15=0x7f0202b2;
    public static final int wp_people_all=0x7f020274;
    public static final int wp_people_s=0x7f020275;
    public static final int wp_pic_01=0x7f020276;
    public static final int wp_pic_02=0x7f020277;
    public static final int wp_pic_03=0x7f020278;
    public static final int wp_share_btn=0x7f020279;
    public static final int wp_title_bar_bg=0x7f02027a;
    public static final int wp_title_bar_bg_slice=0x7f02027b;
    static {
        wp_identity_high=0x7f020270;
        wp_identity_low=0x7f020271;
        wp_identity_mid=0x7f020272;
    }
}
