/*
 * Holds only public static final int constants, with no methods: some are set where declared, the
 * rest are blank finals assigned in the static block. Every value is distinct. Fields from both
 * groups fill the range 0x7f0d02e1 to 0x7f0d032b with no gaps.
 */
package unnamed;

@SuppressWarnings("all") public final class WealthPlanIds {
    /**
     * Blank final whose value appears only in the static block, so it is not a constant
     * expression. It cannot serve as a switch case label or annotation value, and each read goes
     * through the field at run time, after class initialisation.
     */
    public static final int b_go_buy_fund;
    public static final int btnAction;
    public static final int btnBack;
    /**
     * Declared with a value, so this is a constant variable that Java inlines into each reading
     * class; editing it changes those classes only after they are recompiled.
     */
    public static final int btnOk=0x7f0d00b8;
    public static final int checkbox=0x7f0d00d2;
    public static final int content=0x7f0d0086;
    public static final int contentView=0x7f0d00b4;
    public static final int crate_plan;
    public static final int editText=0x7f0d02e2;
    public static final int gridView=0x7f0d01c2;
    public static final int icon=0x7f0d00b5;
    public static final int imageContent=0x7f0d02e5;
    public static final int image_pick=0x7f0d02e3;
    public static final int include_title_bar;
    public static final int itemImage=0x7f0d01c3;
    public static final int itemText=0x7f0d01c4;
    public static final int iv_arrow_ico_1=0x7f0d0317;
    public static final int iv_arrow_ico_2=0x7f0d031e;
    public static final int iv_assets_ico=0x7f0d02e8;
    public static final int iv_assets_low;
    public static final int iv_balance_low;
    /**
     * Each _2 field is its _1 partner plus 7. For example, iv_cash_ico_1 is 0x7f0d0313 and
     * iv_cash_ico_2 is 0x7f0d031a; rl_cash_1 and rl_cash_2 follow the same offset.
     */
    public static final int iv_cash_ico_1=0x7f0d0313;
    public static final int iv_cash_ico_2=0x7f0d031a;
    public static final int iv_cash_title_1;
    public static final int iv_cash_title_2;
    public static final int iv_fund_ico_1=0x7f0d0315;
    public static final int iv_fund_ico_2=0x7f0d031c;
    public static final int iv_fund_invested=0x7f0d030c;
    public static final int iv_fund_title_1;
    public static final int iv_fund_title_2;
    public static final int iv_income_ico=0x7f0d02ed;
    public static final int iv_other_invested=0x7f0d0326;
    public static final int iv_outcome_ico=0x7f0d02f3;
    public static final int iv_state;
    public static final int ll_how_gain_30year;
    public static final int ll_other_plan;
    public static final int ll_outcome=0x7f0d02f2;
    public static final int ll_share_area;
    public static final int ll_your_plan_tab;
    /**
     * none holds the non-zero value 0x7f0d0018, so a zero check cannot tell it apart from the
     * other constants.
     */
    public static final int none=0x7f0d0018;
    public static final int progressBar=0x7f0d010c;
    public static final int rb_state;
    public static final int rl_cash_1;
    public static final int rl_cash_2;
    public static final int rootView=0x7f0d01c1;
    public static final int sb_assets;
    public static final int sb_income;
    public static final int sb_outcome;
    public static final int scrollView=0x7f0d02e7;
    public static final int title=0x7f0d00b2;
    public static final int titleLine=0x7f0d032a;
    public static final int tvCountPrompt=0x7f0d02e1;
    public static final int tvMessage=0x7f0d02b5;
    public static final int tv_after_manage_gain;
    public static final int tv_all_assets;
    public static final int tv_assets_money;
    /**
     * tv_assets_title, tv_assets_money and tv_assets_unit take 0x7f0d02e9, 0x7f0d02ea and
     * 0x7f0d02eb; the middle one is set in the static block.
     */
    public static final int tv_assets_title=0x7f0d02e9;
    public static final int tv_assets_unit=0x7f0d02eb;
    public static final int tv_balance_month;
    public static final int tv_balance_title=0x7f0d0300;
    public static final int tv_balance_unit;
    public static final int tv_before_manage_gain;
    public static final int tv_belong_you_plan;
    public static final int tv_do_plan_30year_gain;
    public static final int tv_fund_gain_2;
    public static final int tv_how_gain_at_30year;
    public static final int tv_income_money;
    public static final int tv_income_title=0x7f0d02ee;
    public static final int tv_income_unit=0x7f0d02f0;
    public static final int tv_manage_gain_coclusion;
    public static final int tv_moneybags_assets_average;
    public static final int tv_moneybags_month_average;
    public static final int tv_monthly_cast_1;
    public static final int tv_monthly_deposit_1;
    public static final int tv_monthly_m_fund;
    public static final int tv_monthly_m_other;
    public static final int tv_my_plan_cash;
    public static final int tv_my_plan_deposit;
    public static final int tv_other_gain_2;
    public static final int tv_outcome_money;
    public static final int tv_outcome_title=0x7f0d02f4;
    public static final int tv_outcome_unit=0x7f0d02f6;
    public static final int tv_try_other;
    public static final int tv_what_is_fund;
    public static final int tv_your_baseline=0x7f0d02fd;
    public static final int tv_your_det=0x7f0d02fa;
    public static final int tv_your_state;
    public static final int tv_your_txt=0x7f0d02fc;
    public static final int weibo_image_share=0x7f0d02e4;
    static {
        b_go_buy_fund=0x7f0d0329;
        btnAction=0x7f0d032b;
        btnBack=0x7f0d00b7;
        crate_plan=0x7f0d02f8;
        include_title_bar=0x7f0d02e6;
        iv_assets_low=0x7f0d0307;
        iv_balance_low=0x7f0d0304;
        iv_cash_title_1=0x7f0d0314;
        iv_cash_title_2=0x7f0d031b;
        iv_fund_title_1=0x7f0d0316;
        iv_fund_title_2=0x7f0d031d;
        iv_state=0x7f0d02ff;
        ll_how_gain_30year=0x7f0d0308;
        ll_other_plan=0x7f0d0322;
        ll_share_area=0x7f0d02f9;
        ll_your_plan_tab=0x7f0d0310;
        rb_state=0x7f0d02fe;
        rl_cash_1=0x7f0d0312;
        rl_cash_2=0x7f0d0319;
        sb_assets=0x7f0d02ec;
        sb_income=0x7f0d02f1;
        sb_outcome=0x7f0d02f7;
        tv_after_manage_gain=0x7f0d030e;
        tv_all_assets=0x7f0d0305;
        tv_assets_money=0x7f0d02ea;
        tv_balance_month=0x7f0d0301;
        tv_balance_unit=0x7f0d0302;
        tv_before_manage_gain=0x7f0d030d;
        tv_belong_you_plan=0x7f0d0311;
        tv_do_plan_30year_gain=0x7f0d0320;
        tv_fund_gain_2=0x7f0d0327;
        tv_how_gain_at_30year=0x7f0d0309;
        tv_income_money=0x7f0d02ef;
        tv_manage_gain_coclusion=0x7f0d030f;
        tv_moneybags_assets_average=0x7f0d0306;
        tv_moneybags_month_average=0x7f0d0303;
        tv_monthly_cast_1=0x7f0d030b;
        tv_monthly_deposit_1=0x7f0d030a;
        tv_monthly_m_fund=0x7f0d0324;
        tv_monthly_m_other=0x7f0d0325;
        tv_my_plan_cash=0x7f0d031f;
        tv_my_plan_deposit=0x7f0d0318;
        tv_other_gain_2=0x7f0d0328;
        tv_outcome_money=0x7f0d02f5;
        tv_try_other=0x7f0d0323;
        tv_what_is_fund=0x7f0d0321;
        // tv_your_state gets 0x7f0d02fb, between tv_your_det at 0x7f0d02fa and tv_your_txt at
        // 0x7f0d02fc, so values set here interleave with declared ones.
        tv_your_state=0x7f0d02fb;
    }
}
