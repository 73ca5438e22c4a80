/*
 * Maps message and label names to fixed int values that all share the upper half 0x7f09. The
 * fields are compile-time constants, so each reader gets the number inlined when it is compiled.
 * Values rise with the case-sensitive character order of the names, not with their order in the
 * source, which is why related names such as the bbs_ error strings form their own runs. Every
 * field is a plain int, so nothing stops one of these from being passed where a layout, style or
 * view value is expected.
 */
package unnamed;

public final class StringIds {
    /**
     * Although user is listed first, it holds the highest value here, 0x7f09038e; app_name, at
     * 0x7f090018, is the lowest.
     */
    public static final int user = 0x7f09038e;
    public static final int bbsNeedLoginToSeeWeibo = 0x7f090027;
    public static final int bbstxtBBS = 0x7f090054;
    public static final int bbstxtFans = 0x7f09005b;
    public static final int myChoice = 0x7f0902c1;
    public static final int txtAlertTitleInfo = 0x7f090375;
    public static final int bbsSubjectItem = 0x7f090036;
    public static final int bbstxtHotActivity = 0x7f09005d;
    public static final int bbsReturn = 0x7f09002c;
    public static final int bbsNowLogin = 0x7f09002a;
    public static final int bbsServerWrong = 0x7f090034;
    public static final int bbs_txtUpdatePictureSuccess = 0x7f09004f;
    public static final int bbstxtShareHint = 0x7f090077;
    public static final int bbstxtSubjectChoose = 0x7f090079;
    public static final int bbstxtSamePhoto = 0x7f090072;
    public static final int bbstxtDelete = 0x7f090059;
    public static final int bbstxtSure = 0x7f09007a;
    /**
     * txtCancel (0x376) sits with txtAlertTitleInfo (0x375) and txtChooseForum (0x377) in the txt
     * run that ends at txtSucceedPrompt (0x37b); no field here has 0x378.
     */
    public static final int txtCancel = 0x7f090376;
    public static final int bbstxtShareWeibo = 0x7f090078;
    public static final int bbstxtReplyHint = 0x7f090071;
    public static final int bbstxtShareAndReply = 0x7f090076;
    public static final int bbsFrom = 0x7f090020;
    public static final int bbs_interrupt_unknown = 0x7f090049;
    public static final int bbstxtPostTitleHint = 0x7f090068;
    public static final int bbs_timeout_error = 0x7f09004d;
    public static final int txtReplay = 0x7f09037a;
    public static final int bbsfailure = 0x7f090052;
    public static final int bbstxtPost = 0x7f090066;
    public static final int bbstxtPicture = 0x7f090065;
    /**
     * callCameraFaild (0x83) and callGallaryFaild (0x84) follow bbsviewPicture (0x80); no field
     * here uses 0x81 or 0x82.
     */
    public static final int callGallaryFaild = 0x7f090084;
    public static final int bbsCheckSdCard = 0x7f09001c;
    public static final int bbstxtExchange = 0x7f09005a;
    public static final int bbstxtWeiboDetail = 0x7f09007e;
    public static final int bbstxtThreadDetail = 0x7f09007b;
    public static final int bbs_auth_error = 0x7f090045;
    public static final int bbsNetUnavailable = 0x7f090028;
    public static final int bbsMyPlate = 0x7f090026;
    public static final int bbsMyAttention = 0x7f090025;
    public static final int bbsChoose = 0x7f09001d;
    public static final int bbs_parse_error = 0x7f09004b;
    public static final int bbstxtMsg = 0x7f09005f;
    public static final int bbs_bad_url = 0x7f090046;
    public static final int bbsClickAddMore = 0x7f09001e;
    /**
     * bbsAtLastest, at 0x7f09001b, opens the run of bbs names followed by a capital letter, which
     * climbs in name order to bbsWrong at 0x7f09003b.
     */
    public static final int bbsAtLastest = 0x7f09001b;
    public static final int bbstxtDaySign = 0x7f090058;
    public static final int txtMore = 0x7f090379;
    public static final int bbsDuiba = 0x7f09001f;
    public static final int bbsLongPressToDrag = 0x7f090024;
    public static final int bbs_offline_error = 0x7f09004a;
    /**
     * The eight bbs_Alert_MEDIA_ strings occupy 0x3d through 0x44 in name order, from BAD_REMOVAL
     * first to UNMOUNTED last, just after bbs_500_error at 0x3c.
     */
    public static final int bbs_Alert_MEDIA_UNMOUNTED = 0x7f090044;
    public static final int bbstxtReplayPost = 0x7f09006e;
    public static final int app_name = 0x7f090018;
    public static final int bbstxtReplayWeibo = 0x7f09006f;
    public static final int bbstxtMoneyCount = 0x7f09005e;
    public static final int bbs_volley_error = 0x7f090050;
    public static final int callCameraFaild = 0x7f090083;
    public static final int bbstxtRecommend = 0x7f09006c;
    public static final int bbstxtPraise = 0x7f09006b;
    public static final int bbstxtOK = 0x7f090062;
    public static final int bbstxtDayIsSign = 0x7f090056;
    public static final int bbs_data_error = 0x7f090047;
    public static final int bbsIsLastOne = 0x7f090021;
    public static final int bbstxtForumChoose = 0x7f09005c;
    public static final int bbsUrlError = 0x7f090037;
    public static final int bbstxtloading = 0x7f09007f;
    public static final int bbsReload = 0x7f09002b;
    public static final int bbs_Alert_MEDIA_BAD_REMOVAL = 0x7f09003d;
    /**
     * Capital letters sort before the underscore, and the underscore sorts before lower case. So
     * bbsWrong (0x7f09003b) comes just before bbs_500_error (0x7f09003c), and the bbs_ run ends at
     * bbs_volley_error (0x50), just before bbsdimissPic (0x51).
     */
    public static final int bbs_500_error = 0x7f09003c;
    public static final int bbs_Alert_MEDIA_NOFS = 0x7f090040;
    /**
     * myChoice (0x2c1), this value (0x2cd) and search_hint (0x2ff) lie far from the bbs values,
     * between them and the txt run.
     */
    public static final int promptNeedSecondsGetLog = 0x7f0902cd;
    public static final int bbsSearch = 0x7f09002d;
    public static final int bbstxtPostContentHint = 0x7f090067;
    public static final int bbsdimissPic = 0x7f090051;
    public static final int bbsLoading = 0x7f090022;
    public static final int bbs_Alert_MEDIA_CHECKING = 0x7f09003e;
    public static final int bbstxtChooseOperate = 0x7f090055;
    public static final int bbsSendSucceed = 0x7f090033;
    public static final int bbstxtUserInfo = 0x7f09007c;
    public static final int bbstxtWCHall = 0x7f09007d;
    public static final int bbsSearchNoResult = 0x7f09002e;
    public static final int bbs_Alert_MEDIA_REMOVED = 0x7f090041;
    public static final int bbsSendPlateSuccess = 0x7f090032;
    /**
     * The bbstxt run spans 0x53 (bbstxtAllForum) to 0x7f (bbstxtloading); the lower-case l places
     * bbstxtloading after bbstxtWeiboDetail at 0x7e, and bbsviewPicture follows at 0x80.
     */
    public static final int bbsviewPicture = 0x7f090080;
    public static final int bbsSendPhotoThreshold = 0x7f090030;
    public static final int bbs_Alert_MEDIA_UNMOUNTABLE = 0x7f090043;
    public static final int bbs_service_error = 0x7f09004c;
    public static final int bbs_Alert_MEDIA_SHARED = 0x7f090042;
    public static final int bbsSetCName = 0x7f090035;
    public static final int bbs_Alert_MEDIA_MOUNTED_READ_ONLY = 0x7f09003f;
    public static final int bbstxtSearch = 0x7f090073;
    public static final int bbs_txtUpdatePictureError = 0x7f09004e;
    public static final int bbstxtAllForum = 0x7f090053;
    public static final int bbs_error_unknown = 0x7f090048;
    public static final int bbsLoginExpired = 0x7f090023;
    public static final int bbstxtPostWeibo = 0x7f090069;
    public static final int bbstxtPostWeiboContentHint = 0x7f09006a;
    public static final int bbstxtShare = 0x7f090075;
    public static final int bbstxtDayNotSign = 0x7f090057;
    public static final int bbstxtPhoto = 0x7f090064;
    public static final int bbsNoBookForum = 0x7f090029;
    public static final int bbsSendFailure = 0x7f09002f;
    public static final int bbsSendPlateFailure = 0x7f090031;
    /**
     * bbsValidHint1 and bbsValidHint2 are adjacent, at 0x38 and 0x39, because the names differ
     * only in the final digit.
     */
    public static final int bbsValidHint1 = 0x7f090038;
    public static final int bbsValidHint2 = 0x7f090039;
    public static final int bbsWeiboNoData = 0x7f09003a;
    public static final int bbsWrong = 0x7f09003b;
    public static final int bbstxtMyCollection = 0x7f090060;
    public static final int bbstxtMyTheme = 0x7f090061;
    public static final int bbstxtParty = 0x7f090063;
    public static final int bbstxtReplay = 0x7f09006d;
    public static final int bbstxtReplyAndShare = 0x7f090070;
    public static final int bbstxtSend = 0x7f090074;
    public static final int search_hint = 0x7f0902ff;
    public static final int txtChooseForum = 0x7f090377;
    public static final int txtSucceedPrompt = 0x7f09037b;
}
