/*
 * Maps view names to fixed int values that share the upper half 0x7f0d; all are compile-time
 * constants, inlined into readers when those readers are compiled. Unlike the string and layout
 * values, these do not follow the order of the names: related views take neighbouring values, as
 * the btnTake and layoutTake pairs and the primary group show. Most values fall between 0x7f0d0086
 * and 0x7f0d0113, with two fields far above that range.
 */
package unnamed;

public final class ViewIds {
    public static final int secPlaceHolder = 0x7f0d00d0;
    /**
     * firPlaceHolder (0xcf) is one below secPlaceHolder (0xd0), though it is listed after it.
     */
    public static final int firPlaceHolder = 0x7f0d00cf;
    public static final int tabSwitch = 0x7f0d0096;
    public static final int listitem1 = 0x7f0d00d1;
    public static final int atUserRecyclerView = 0x7f0d00a0;
    /**
     * divider shares its name with StyleIds.divider but holds 0x7f0d008d; the class it is read
     * from decides which number is used.
     */
    public static final int divider = 0x7f0d008d;
    public static final int indicator = 0x7f0d009b;
    public static final int ivCancel = 0x7f0d00b3;
    public static final int rlMyTab = 0x7f0d009d;
    /**
     * ivMenu0 (0x97), ivMenu1 (0x98), ivUnRead (0x99) and tvMenu0 (0x9a) form one consecutive
     * block.
     */
    public static final int ivMenu0 = 0x7f0d0097;
    public static final int ivMenu1 = 0x7f0d0098;
    public static final int ivUnRead = 0x7f0d0099;
    public static final int tvMyTab = 0x7f0d009f;
    public static final int vsLayout = 0x7f0d00a8;
    public static final int webView = 0x7f0d00a7;
    public static final int textView = 0x7f0d00a5;
    public static final int textView1 = 0x7f0d00a6;
    public static final int btnBack = 0x7f0d00b7;
    public static final int progressBar = 0x7f0d010c;
    public static final int viewPic = 0x7f0d00b9;
    public static final int verifyPic = 0x7f0d00dd;
    public static final int llSign = 0x7f0d00e9;
    public static final int llmoneySaid = 0x7f0d00da;
    public static final int bbs_forum_tv = 0x7f0d00cb;
    public static final int etContent = 0x7f0d0100;
    /**
     * etTitle (0xff) is one below etContent (0x100); etWeiboContent is 0x102, and llPostWeibo
     * takes 0x101.
     */
    public static final int etTitle = 0x7f0d00ff;
    public static final int llPostThread = 0x7f0d00fa;
    public static final int llUserInfo = 0x7f0d00e6;
    public static final int bbs_fourm_bar_ll = 0x7f0d00d4;
    public static final int expansionView = 0x7f0d00b6;
    public static final int icon = 0x7f0d00b5;
    public static final int pager = 0x7f0d00ce;
    public static final int bbs_forum_manager_other_gv = 0x7f0d00cd;
    public static final int llHot = 0x7f0d00f4;
    public static final int cbShareAndReply = 0x7f0d0105;
    public static final int llPostWeibo = 0x7f0d0101;
    public static final int tvLeftTitle = 0x7f0d0094;
    public static final int llReplay = 0x7f0d00af;
    public static final int llCusActionBar = 0x7f0d0092;
    public static final int llShare = 0x7f0d00aa;
    public static final int tvShareAndReply = 0x7f0d0104;
    public static final int tvReplay = 0x7f0d00b0;
    public static final int llPraise = 0x7f0d00ac;
    public static final int tvShare = 0x7f0d00ab;
    public static final int tvPraise = 0x7f0d00ae;
    public static final int llShareAndReply = 0x7f0d0103;
    public static final int ivPraise = 0x7f0d00ad;
    public static final int tvTitle = 0x7f0d0095;
    public static final int etWeiboContent = 0x7f0d0102;
    public static final int llBack = 0x7f0d0093;
    public static final int llAll = 0x7f0d00f1;
    public static final int llWCHall = 0x7f0d00f0;
    public static final int llrecommend = 0x7f0d00ef;
    public static final int llMyCollection = 0x7f0d00ee;
    public static final int llMyTheme = 0x7f0d00ed;
    public static final int ivUserIcon = 0x7f0d00e7;
    public static final int llForumTitle = 0x7f0d00fb;
    public static final int llMsg = 0x7f0d00eb;
    public static final int tvForumName = 0x7f0d00fd;
    public static final int time = 0x7f0d00dc;
    public static final int tvMoney = 0x7f0d00f3;
    public static final int llParty = 0x7f0d00f5;
    public static final int llForumChoose = 0x7f0d00fc;
    public static final int tvIsSigned = 0x7f0d00ea;
    public static final int tvFundFirstName = 0x7f0d00a4;
    /**
     * Each layoutTakeN is btnTakeN plus one, from btnTake1 (0x7f0d00c0) and layoutTake1
     * (0x7f0d00c1) up to btnTake5 (0x7f0d00c8) and layoutTake5 (0x7f0d00c9), so the ten values
     * fill 0xc0 to 0xc9.
     */
    public static final int btnTake5 = 0x7f0d00c8;
    public static final int layoutTake5 = 0x7f0d00c9;
    public static final int btnTake4 = 0x7f0d00c6;
    public static final int layoutTake4 = 0x7f0d00c7;
    public static final int btnTake2 = 0x7f0d00c2;
    public static final int layoutTake2 = 0x7f0d00c3;
    public static final int btnTake3 = 0x7f0d00c4;
    public static final int layoutTake3 = 0x7f0d00c5;
    public static final int btnTake1 = 0x7f0d00c0;
    public static final int layoutTake1 = 0x7f0d00c1;
    public static final int checkbox = 0x7f0d00d2;
    public static final int btnOk = 0x7f0d00b8;
    public static final int itemList = 0x7f0d0112;
    public static final int bbs_fourm_arrow_iv = 0x7f0d00d5;
    public static final int etSearchContent = 0x7f0d010e;
    /**
     * bbs_forum_tabs (0xd6), bbs_forum_manager_tabs (0xd7), bbs_fourm_pager (0xd8) and
     * bbs_fourm_manager_fl (0xd9) are consecutive.
     */
    public static final int bbs_forum_manager_tabs = 0x7f0d00d7;
    public static final int bbs_forum_tabs = 0x7f0d00d6;
    public static final int llBrowseBottomBar = 0x7f0d00a9;
    public static final int primaryContent = 0x7f0d00e4;
    public static final int tvUserName = 0x7f0d00e8;
    public static final int recyclerView = 0x7f0d010b;
    public static final int name = 0x7f0d00db;
    public static final int from_text = 0x7f0d00de;
    public static final int bbs_forum_manager_drag_gv = 0x7f0d00cc;
    public static final int rl_subscribe = 0x7f0d00ca;
    public static final int llExchange = 0x7f0d00f2;
    public static final int zoomLayout = 0x7f0d00bb;
    public static final int gallery = 0x7f0d00ba;
    public static final int title = 0x7f0d00b2;
    public static final int zoomin = 0x7f0d00bd;
    public static final int zoomout = 0x7f0d00be;
    public static final int imgThumbnails = 0x7f0d00bf;
    public static final int btnDelete = 0x7f0d00bc;
    public static final int inTitle = 0x7f0d00d3;
    public static final int contentView = 0x7f0d00b4;
    public static final int rlNoData = 0x7f0d00f6;
    public static final int tvReload = 0x7f0d00f8;
    public static final int tvText = 0x7f0d00f7;
    /**
     * tvMessage, at 0x7f0d02b5, lies well above the 0x86 to 0x113 range that holds the other
     * fields; iv_test, at 0x7f0d02d7, is the only other field outside it.
     */
    public static final int tvMessage = 0x7f0d02b5;
    public static final int tvCount = 0x7f0d00ec;
    public static final int btLogin = 0x7f0d00f9;
    public static final int primaryContentPic = 0x7f0d00e5;
    /**
     * The primary fields form one block: primaryLayout 0xe0, primaryName 0xe1, primaryVerifyPic
     * 0xe2, primaryTitle 0xe3, primaryContent 0xe4 and primaryContentPic 0xe5.
     */
    public static final int primaryLayout = 0x7f0d00e0;
    public static final int primaryVerifyPic = 0x7f0d00e2;
    public static final int primaryName = 0x7f0d00e1;
    /**
     * content, at 0x7f0d0086, is the lowest value in the class.
     */
    public static final int content = 0x7f0d0086;
    public static final int ivAt = 0x7f0d010a;
    public static final int primaryTitle = 0x7f0d00e3;
    public static final int ivChoose = 0x7f0d00fe;
    public static final int llPhotoBottomBar = 0x7f0d0107;
    public static final int contentPic = 0x7f0d00df;
    /**
     * ll_bbs_sdk (0x113) is the highest value inside the main range, one above itemList at 0x112.
     */
    public static final int ll_bbs_sdk = 0x7f0d0113;
    public static final int rlSearchView = 0x7f0d010d;
    public static final int mainlayout = 0x7f0d0111;
    public static final int bbs_fourm_manager_fl = 0x7f0d00d9;
    public static final int bbs_fourm_pager = 0x7f0d00d8;
    public static final int tvMenu0 = 0x7f0d009a;
    public static final int tvPhotoNum = 0x7f0d0109;
    public static final int vPager = 0x7f0d009c;
    public static final int ivPhoto = 0x7f0d0108;
    /**
     * bbs_browse_webview (0xb1) sits between tvReplay (0xb0) and title (0xb2), apart from webView
     * at 0xa7; the two are distinct values.
     */
    public static final int bbs_browse_webview = 0x7f0d00b1;
    public static final int btnCleanEdit = 0x7f0d010f;
    public static final int btn_search = 0x7f0d0110;
    public static final int headPic = 0x7f0d00a3;
    public static final int ivAt1 = 0x7f0d0106;
    public static final int ivMyTab = 0x7f0d009e;
    public static final int iv_test = 0x7f0d02d7;
    public static final int llMyChoice = 0x7f0d00a2;
    public static final int searchRecyclerView = 0x7f0d00a1;
}
