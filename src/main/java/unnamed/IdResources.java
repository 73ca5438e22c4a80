/*
 * View identifiers used for view lookup and click dispatch. MessageItemHolder finds tvTitle,
 * tvSummary, tvCreateTime and ivIcon in each inflated message row. Both toolbar listeners compare
 * the clicked id with ivBack, and the fragment's listener also compares it with ivMore to open the
 * more menu.
 */
package unnamed;

public final class IdResources {

    public static final int cpiGuidePagerIndicator = 2131559088;

    public static final int fraMessage = 2131559077;

    public static final int ivBack = 2131558915;

    public static final int ivBanner = 2131558909;

    public static final int ivIcon = 2131559090;

    public static final int ivMore = 2131559084;

    public static final int llAllRead = 2131559085;

    public static final int llClear = 2131559086;

    public static final int llPopupWindow = 2131559082;

    public static final int llWebError = 2131559080;

    public static final int lvMessage = 2131559083;

    public static final int rlActionBanner = 2131559087;

    public static final int rlToolBar = 2131559078;

    public static final int tvBack = 2131559081;

    public static final int tvCreateTime = 2131559092;

    public static final int tvPromotionTitle = 2131559089;

    public static final int tvSummary = 2131559091;

    public static final int tvTitle = 2131558549;

    public static final int vpMarketingBanner = 2131558925;

    public static final int wvMessageDetail = 2131559079;

}
