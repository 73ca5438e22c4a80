package com.soltabex.share;

public final class R {

    public static final class attr {
        public static final int shareMaxTextLength = 2130772022;
    }

    public static final class color {
        public static final int cs_black = 2131492939;
        public static final int cs_darkBrown = 2131492940;
        public static final int cs_dialogContent = 2131492941;
        public static final int cs_dialogTitle = 2131492942;
        public static final int cs_divider = 2131492943;
        public static final int cs_lightBlue = 2131492944;
        public static final int cs_lightGrayD = 2131492945;
        public static final int cs_opacity60 = 2131492946;
        public static final int cs_opacity80 = 2131492947;
        public static final int cs_shareText = 2131492948;
        public static final int cs_txtComment = 2131492949;
        public static final int cs_white = 2131492950;
    }

    public static final class drawable {
        public static final int cs_apacity30 = 2130838174;
        public static final int cs_bg_img_weibo = 2130837709;
        public static final int cs_bg_img_weibo_n = 2130837710;
        public static final int cs_bg_img_weibo_p = 2130837711;
        public static final int cs_bg_input_text = 2130837712;
        public static final int cs_bottom_bar_bg_slice = 2130837713;
        public static final int cs_btn_back = 2130837714;
        public static final int cs_btn_camera = 2130837715;
        public static final int cs_btn_camera_n = 2130837716;
        public static final int cs_btn_camera_p = 2130837717;
        public static final int cs_btn_tally_pic = 2130837718;
        public static final int cs_btn_tally_pic_n = 2130837719;
        public static final int cs_btn_tally_pic_p = 2130837720;
        public static final int cs_btn_weibo_menu = 2130837721;
        public static final int cs_btn_weibo_menu_n = 2130837722;
        public static final int cs_btn_weibo_menu_p = 2130837723;
        public static final int cs_csTitleBarBg = 2130838175;
        public static final int cs_dialog_divider_bg = 2130837724;
        public static final int cs_edittext_bg = 2130837725;
        public static final int cs_ic_lanrovan_weibo_n = 2130837726;
        public static final int cs_ico_friend_press = 2130837727;
        public static final int cs_ico_friend_share = 2130837728;
        public static final int cs_ico_friend_share_btn = 2130837729;
        public static final int cs_ico_kongjian_press = 2130837730;
        public static final int cs_ico_kongjian_share = 2130837731;
        public static final int cs_ico_kongjian_share_btn = 2130837732;
        public static final int cs_ico_qq_press = 2130837733;
        public static final int cs_ico_qq_share = 2130837734;
        public static final int cs_ico_qq_share_btn = 2130837735;
        public static final int cs_ico_sina_press = 2130837736;
        public static final int cs_ico_sina_share = 2130837737;
        public static final int cs_ico_sina_share_btn = 2130837738;
        public static final int cs_ico_tencent_press = 2130837739;
        public static final int cs_ico_tencent_share = 2130837740;
        public static final int cs_ico_tencent_share_btn = 2130837741;
        public static final int cs_ico_weixin_press = 2130837742;
        public static final int cs_ico_weixin_share = 2130837743;
        public static final int cs_ico_weixin_share_btn = 2130837744;
        public static final int cs_input_line_n = 2130837745;
        public static final int cs_input_line_p = 2130837746;
        public static final int cs_input_text_bg_d = 2130837747;
        public static final int cs_input_text_bg_s = 2130837748;
        public static final int cs_ok_btn = 2130837749;
        public static final int cs_progress_1 = 2130837750;
        public static final int cs_progress_2 = 2130837751;
        public static final int cs_progress_3 = 2130837752;
        public static final int cs_progress_4 = 2130837753;
        public static final int cs_progress_5 = 2130837754;
        public static final int cs_progress_6 = 2130837755;
        public static final int cs_progress_7 = 2130837756;
        public static final int cs_progress_8 = 2130837757;
        public static final int cs_progress_round = 2130837758;
        public static final int cs_yellow_btn = 2130837759;
        public static final int cs_yellow_btn_n = 2130837760;
        public static final int cs_yellow_btn_p = 2130837761;
    }

    public static final class layout {
        public static final int choose_share_activity = 2130968631;
        public static final int choose_share_item = 2130968632;
        public static final int share_progress_around = 2130968723;
        public static final int weibo_publish = 2130968740;
    }

    public static final class dimen {
        public static final int cf_size10 = 2131231351;
        public static final int cf_size12 = 2131231352;
        public static final int cf_size120 = 2131231353;
        public static final int cf_size127 = 2131231354;
        public static final int cf_size13 = 2131231355;
        public static final int cf_size16 = 2131231356;
        public static final int cf_size17 = 2131231357;
        public static final int cf_size172 = 2131231358;
        public static final int cf_size20 = 2131231359;
        public static final int cf_size24 = 2131231360;
        public static final int cf_size296 = 2131231361;
        public static final int cf_size30 = 2131231362;
        public static final int cf_size32 = 2131231363;
        public static final int cf_size36 = 2131231364;
        public static final int cf_size4 = 2131231365;
        public static final int cf_size42 = 2131231366;
        public static final int cf_size48 = 2131231367;
        public static final int cf_size5 = 2131231368;
        public static final int cf_size50 = 2131231369;
        public static final int cf_size6 = 2131231370;
        public static final int cf_size95 = 2131231371;
        public static final int cf_txtSizeF2 = 2131231372;
        public static final int cf_txtSizeF3 = 2131231373;
        public static final int cf_txtSizeF4 = 2131231374;
    }

    public static final class style {
        public static final int CustomDialog = 2131165202;
        public static final int ExternalTheme = 2131165205;
        public static final int cs_CustomDialog = 2131165256;
        public static final int cs_DialogAnim = 2131165257;
        public static final int cs_Dialog_Fullscreen = 2131165258;
        public static final int cs_dialogWindowAnim = 2131165259;
        public static final int cs_editTextView = 2131165260;
        public static final int cs_listTitleText = 2131165261;
        public static final int cs_whiteDownShadow = 2131165262;
    }

    public static final class string {
        public static final int Alert_MEDIA_BAD_REMOVAL = 2131296266;
        public static final int Alert_MEDIA_CHECKING = 2131296267;
        public static final int Alert_MEDIA_MOUNTED_READ_ONLY = 2131296268;
        public static final int Alert_MEDIA_NOFS = 2131296269;
        public static final int Alert_MEDIA_REMOVED = 2131296270;
        public static final int Alert_MEDIA_SHARED = 2131296271;
        public static final int Alert_MEDIA_UNMOUNTABLE = 2131296272;
        public static final int Alert_MEDIA_UNMOUNTED = 2131296273;
        public static final int action_settings = 2131296279;
        public static final int cs_AidlError = 2131296446;
        public static final int cs_LinkTimeOut = 2131296447;
        public static final int cs_QQ = 2131296448;
        public static final int cs_error_parameter_message = 2131296449;
        public static final int cs_error_type_message = 2131296450;
        public static final int cs_friend = 2131296451;
        public static final int cs_image_not_exist = 2131296452;
        public static final int cs_kongjian = 2131296453;
        public static final int cs_mentionedLanrovan = 2131296454;
        public static final int cs_not_auth = 2131296455;
        public static final int cs_promptNeedSecondsGetLog = 2131296456;
        public static final int cs_shareTitle = 2131296457;
        public static final int cs_sharedata_must_not_null = 2131296458;
        public static final int cs_sinaWB = 2131296459;
        public static final int cs_tencentWB = 2131296460;
        public static final int cs_txtAlertTitleInfo = 2131296461;
        public static final int cs_txtCancel = 2131296462;
        public static final int cs_txtNoNetworkPrompt = 2131296463;
        public static final int cs_txtOK = 2131296464;
        public static final int cs_txtShareMood = 2131296465;
        public static final int cs_txtTransformData = 2131296466;
        public static final int cs_unknowError = 2131296467;
        public static final int cs_weiboCharacterCanInput = 2131296468;
        public static final int cs_weiboErrorEmpty = 2131296469;
        public static final int cs_weiboInputTextExceedCount = 2131296470;
        public static final int cs_weiboTextCountExceedLimitation = 2131296471;
        public static final int cs_weibo_prompt_share_error = 2131296472;
        public static final int cs_weixin = 2131296473;
        public static final int cs_weixinNotInstalledError = 2131296474;
        public static final int cs_weixinNotSupport = 2131296475;
        public static final int hello_world = 2131296811;
        public static final int rp_auth_error = 2131297007;
        public static final int rp_bad_url = 2131297008;
        public static final int rp_error_unknown = 2131297009;
        public static final int rp_failed_prefix = 2131297010;
        public static final int rp_invalid_repayinfo = 2131297011;
        public static final int rp_network_offline = 2131297012;
        public static final int rp_no_connection_error = 2131297013;
        public static final int rp_parse_error = 2131297014;
        public static final int rp_service_error = 2131297015;
        public static final int rp_timeout_error = 2131297016;
        public static final int rp_volley_error = 2131297017;
        public static final int rp_wx_authinfo_invalid = 2131297018;
        public static final int rp_wx_notinstalled = 2131297019;
        public static final int rp_wx_openwebview_failed = 2131297020;
        public static final int rp_wx_repaymentinfo_invalid = 2131297021;
        public static final int title_activity_main = 2131297125;
    }

    public static final class anim {
        public static final int alpha_hide = 2131034114;
        public static final int alpha_show = 2131034115;
        public static final int dialog_enter_anim = 2131034122;
        public static final int dialog_exit_anim = 2131034123;
    }

    public static final class id {
        public static final int btnBack = 2131558583;
        public static final int btnOk = 2131558584;
        public static final int content = 2131558534;
        public static final int contentView = 2131558580;
        public static final int editText = 2131559138;
        public static final int gridView = 2131558850;
        public static final int imageContent = 2131559141;
        public static final int image_pick = 2131559139;
        public static final int itemImage = 2131558851;
        public static final int itemText = 2131558852;
        public static final int progressBar = 2131558668;
        public static final int rootView = 2131558849;
        public static final int title = 2131558578;
        public static final int tvCountPrompt = 2131559137;
        public static final int tvMessage = 2131559093;
        public static final int weibo_image_share = 2131559140;
    }

    public static final class styleable {
        public static final int[] ShareButton = {16842901, 16842904, 16842927, 16843015, 16843087, 16843105, 16843106, 16843107, 16843108, 16843121, R.attr.shareMaxTextLength};
        public static final int ShareButton_android_button = 3;
        public static final int ShareButton_android_drawablePadding = 9;
        public static final int ShareButton_android_gravity = 2;
        public static final int ShareButton_android_shadowColor = 5;
        public static final int ShareButton_android_shadowDx = 6;
        public static final int ShareButton_android_shadowDy = 7;
        public static final int ShareButton_android_shadowRadius = 8;
        public static final int ShareButton_android_text = 4;
        public static final int ShareButton_android_textColor = 1;
        public static final int ShareButton_android_textSize = 0;
        public static final int ShareButton_shareMaxTextLength = 10;
    }
}
