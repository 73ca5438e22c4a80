/*
 * Holds int constants only. The two wp_activity_ fields are blank finals set in the static block
 * to 0x7f0400a5 and 0x7f0400a6, between weibo_publish and wp_title_bar.
 */
package unnamed;

@SuppressWarnings("all") public final class WealthPlanLayouts {
    public static final int choose_share_activity=0x7f040037;
    public static final int choose_share_item=0x7f040038;
    public static final int share_progress_around=0x7f040093;
    public static final int weibo_publish=0x7f0400a4;
    public static final int wp_activity_wealth_detail;
    public static final int wp_activity_wealth_plan;
    public static final int wp_title_bar=0x7f0400a7;
    static {
        wp_activity_wealth_detail=0x7f0400a5;
        wp_activity_wealth_plan=0x7f0400a6;
    }
}
