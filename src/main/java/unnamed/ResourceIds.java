/*
 * Declares a flat table of int constants that other code uses as keys for resource lookups; the
 * class Javadoc calls them string resource IDs. They are grouped by name prefix: a cube_ptr set, a
 * large fin_sdk set, one unprefixed entry, and cp and cpay sets. The class has no state and no
 * methods, so its whole contract is the mapping from each name to its number. Every field is a
 * static final int with a literal initializer, which Java treats as a compile-time constant and
 * copies into calling classes when they are compiled, so changing a number here only reaches
 * callers once they are rebuilt as well.
 */
package unnamed;

/**
 * 字符串资源 ID
 *
 */

public final class ResourceIds {

	/**
	 * The cube_ptr entries fill 2131296256 through 2131296264 with no gap, nine values for nine
	 * names, far below the fin_sdk range that starts at 2131296543. Being compile-time constants,
	 * these ids can serve as switch case labels, where two equal values in one switch would fail
	 * to compile.
	 */
	public static final int cube_ptr_hours_ago = 2131296256;

	public static final int cube_ptr_last_update = 2131296257;

	public static final int cube_ptr_minutes_ago = 2131296258;

	/** 下拉 */
	public static final int cube_ptr_pull_down = 2131296259;

	/** 下拉刷新 */
	public static final int cube_ptr_pull_down_to_refresh = 2131296260;

	/**
	 * This entry is 2131296261, but 2131296262 belongs to cube_ptr_refreshing two declarations
	 * further down, not to the entry that comes next.
	 */
	public static final int cube_ptr_refresh_complete = 2131296261;

	/** 释放刷新 */
	public static final int cube_ptr_release_to_refresh = 2131296263;
	
	/**
	 * This entry is declared after cube_ptr_release_to_refresh but numbered one below it
	 * (2131296262 against 2131296263), so source order is not value order. Stepping from one id to
	 * the next by adding 1 would reach refreshing before release-to-refresh.
	 */
	public static final int cube_ptr_refreshing = 2131296262;

	/**
	 * This entry closes the cube_ptr block at 2131296264. The hours, minutes and seconds entries
	 * are separate constants (2131296256, 2131296258 and 2131296264), not offsets computed from
	 * one base.
	 */
	public static final int cube_ptr_seconds_ago = 2131296264;

	/**
	 * The eight fin_sdk_Alert_MEDIA entries take 2131296543 to 2131296550 in the order declared,
	 * and the fin_sdk block climbs from there up to 2131296799.
	 */
	public static final int fin_sdk_Alert_MEDIA_BAD_REMOVAL = 2131296543;
	public static final int fin_sdk_Alert_MEDIA_CHECKING = 2131296544;
	public static final int fin_sdk_Alert_MEDIA_MOUNTED_READ_ONLY = 2131296545;
	public static final int fin_sdk_Alert_MEDIA_NOFS = 2131296546;
	public static final int fin_sdk_Alert_MEDIA_REMOVED = 2131296547;
	public static final int fin_sdk_Alert_MEDIA_SHARED = 2131296548;
	public static final int fin_sdk_Alert_MEDIA_UNMOUNTABLE = 2131296549;
	public static final int fin_sdk_Alert_MEDIA_UNMOUNTED = 2131296550;
	public static final int fin_sdk_almostAYearYield = 2131296551;

	/**
	 * fin_sdk_app_error (2131296553) and fin_sdk_appErr (2131296552) are separate ids whose names
	 * differ only in spelling, and they are declared out of numeric order. Using one in place of
	 * the other changes which resource is fetched without any compile error.
	 */
	public static final int fin_sdk_app_error = 2131296553;
	public static final int fin_sdk_appErr = 2131296552;
	public static final int fin_sdk_balance = 2131296554;
	/**
	 * This entry and the next are declared in reverse numeric order, 2131296556 followed by
	 * 2131296555.
	 */
	public static final int fin_sdk_bindingShumiSucceed = 2131296556;
	public static final int fin_sdk_bindPhone = 2131296555;
	public static final int fin_sdk_call_camera_faild = 2131296557;
	public static final int fin_sdk_call_gallary_faild = 2131296558;
	public static final int fin_sdk_cancel = 2131296559;
	/**
	 * The same reversal occurs here: choosePhotos is 2131296561 and chooseOperate, declared after
	 * it, is 2131296560.
	 */
	public static final int fin_sdk_choosePhotos = 2131296561;
	public static final int fin_sdk_chooseOperate = 2131296560;
	public static final int fin_sdk_colon = 2131296562;
	public static final int fin_sdk_day = 2131296563;
	public static final int fin_sdk_dayYield = 2131296564;
	public static final int fin_sdk_differencePwd = 2131296565;
	public static final int fin_sdk_downLoadLater = 2131296566;
	public static final int fin_sdk_downLoadNow = 2131296567;
	public static final int fin_sdk_emptyEmail = 2131296568;
	public static final int fin_sdk_emptyIdCard = 2131296569;
	public static final int fin_sdk_emptyLoginPwd = 2131296570;
	public static final int fin_sdk_emptyOldPwd = 2131296571;
	public static final int fin_sdk_emptyPhone = 2131296572;
	public static final int fin_sdk_emptyRealName = 2131296573;
	public static final int fin_sdk_emptySurePwd = 2131296574;
	public static final int fin_sdk_emptyVerify = 2131296575;
	public static final int fin_sdk_errorName = 2131296576;
	public static final int fin_sdk_expect_yield = 2131296577;

	/**
	 * The name carries the fin_sdk_ prefix twice. It holds 2131296578 and is a different id from
	 * fin_sdk_promptPersonAuth2 (2131296631) and fin_sdk_promptPersonAuth3 (2131296632), so
	 * renaming it would require updating every caller that uses it.
	 */
	public static final int fin_sdk_fin_sdk_promptPersonAuth = 2131296578;

	/**
	 * This name is also doubly prefixed. At 2131296579 it is distinct from
	 * fin_sdk_promptResetLoginPwd (2131296635).
	 */
	public static final int fin_sdk_fin_sdk_promptRestPwd2 = 2131296579;

	public static final int fin_sdk_finance_product = 2131296580;
	public static final int fin_sdk_fundType = 2131296581;
	public static final int fin_sdk_getPhotoFailed = 2131296582;
	public static final int fin_sdk_hasRaisedValue = 2131296583;
	public static final int fin_sdk_high_yield = 2131296584;
	public static final int fin_sdk_hintAccount = 2131296585;
	public static final int fin_sdk_hintInputLoginPwd = 2131296586;
	public static final int fin_sdk_hintInputOldPwd = 2131296587;
	public static final int fin_sdk_hintPasswordLength = 2131296588;

	public static final int fin_sdk_hintPwd = 2131296589;
	public static final int fin_sdk_hour = 2131296590;
	public static final int fin_sdk_invalidAccount = 2131296591;
	public static final int fin_sdk_invalidEmail = 2131296592;
	public static final int fin_sdk_invalidIdCard = 2131296593;
	public static final int fin_sdk_invalidPassword = 2131296594;
	public static final int fin_sdk_invalidPhone = 2131296595;
	public static final int fin_sdk_investmentHorizon = 2131296596;
	public static final int fin_sdk_limitedSale = 2131296597;
	public static final int fin_sdk_loading = 2131296598;
	public static final int fin_sdk_loadingError = 2131296599;
	public static final int fin_sdk_minute = 2131296600;
	public static final int fin_sdk_must_check_person_info_auth_protocol = 2131296601;
	public static final int fin_sdk_myFinance = 2131296602;
	/**
	 * The six network entries from networkError to networkTimeout take consecutive values
	 * 2131296603 through 2131296608, one per declared name.
	 */
	public static final int fin_sdk_networkError = 2131296603;
	public static final int fin_sdk_networkErrorDesc = 2131296604;
	public static final int fin_sdk_networkNoAPN = 2131296605;
	public static final int fin_sdk_networkNoConnect = 2131296606;
	public static final int fin_sdk_networkOffline = 2131296607;
	public static final int fin_sdk_networkTimeout = 2131296608;
	public static final int fin_sdk_noticeFileDestroy = 2131296609;
	public static final int fin_sdk_noticeUpdate = 2131296610;
	public static final int fin_sdk_noticeWebUpdate = 2131296611;
	public static final int fin_sdk_position_gains = 2131296612;
	public static final int fin_sdk_productRecommend = 2131296613;
	/**
	 * promptAccBindPhone and its suffixes 1, 2 and 3 are four independent ids (2131296614 to
	 * 2131296617). The digit is part of each name, not an index that code can compute with.
	 */
	public static final int fin_sdk_promptAccBindPhone = 2131296614;
	public static final int fin_sdk_promptAccBindPhone1 = 2131296615;
	public static final int fin_sdk_promptAccBindPhone2 = 2131296616;
	public static final int fin_sdk_promptAccBindPhone3 = 2131296617;
	public static final int fin_sdk_promptChangeErr = 2131296618;
	public static final int fin_sdk_promptChangeSuc = 2131296619;
	public static final int fin_sdk_promptCheckLoginPwd = 2131296620;
	public static final int fin_sdk_promptCheckPersonInfo = 2131296621;
	public static final int fin_sdk_promptCheckPwdFailed = 2131296622;
	public static final int fin_sdk_promptCheckPwdSuc = 2131296623;
	public static final int fin_sdk_promptExit = 2131296624;
	public static final int fin_sdk_promptExitAgain = 2131296625;
	public static final int fin_sdk_promptFeedBack = 2131296626;
	public static final int fin_sdk_promptFeedBackEmail = 2131296627;
	public static final int fin_sdk_promptFillPhone = 2131296628;
	public static final int fin_sdk_promptGesturePassword = 2131296629;
	public static final int fin_sdk_promptIsNewestVersion = 2131296630;
	public static final int fin_sdk_promptPersonAuth2 = 2131296631;
	public static final int fin_sdk_promptPersonAuth3 = 2131296632;
	public static final int fin_sdk_promptPhoneIsAcc = 2131296633;
	public static final int fin_sdk_promptPwdSafeLv = 2131296634;
	public static final int fin_sdk_promptResetLoginPwd = 2131296635;
	public static final int fin_sdk_promptResetLoginPwdSuccess = 2131296636;
	public static final int fin_sdk_promptSendSms = 2131296637;
	public static final int fin_sdk_promptSetLoginPwd = 2131296638;
	public static final int fin_sdk_promptUseLanrovanLogin = 2131296639;
	/**
	 * fin_sdk_pull_to_refresh, fin_sdk_refreshing and fin_sdk_release_to_refresh (2131296640,
	 * 2131296655 and 2131296656) do not share values with the cube_ptr entries near the top, even
	 * where the names are alike.
	 */
	public static final int fin_sdk_pull_to_refresh = 2131296640;
	public static final int fin_sdk_purchase = 2131296641;
	public static final int fin_sdk_purchaseAmount = 2131296642;
	public static final int fin_sdk_purchaseNumber = 2131296643;
	public static final int fin_sdk_purchase_amountvalue = 2131296644;

	public static final int fin_sdk_purchase_number_value = 2131296645;

	/** 提示 */
	public static final int fin_sdk_pwdPrompt = 2131296646;

	/**
	 * The pwdPrompt family is consecutive: pwdPrompt is 2131296646 and pwdPromptN is 2131296646 +
	 * N, so pwdPrompt7 is 2131296653. This arithmetic holds only for the numbers as written here,
	 * and nothing enforces it.
	 */
	public static final int fin_sdk_pwdPrompt1 = 2131296647;

	public static final int fin_sdk_pwdPrompt2 = 2131296648;

	public static final int fin_sdk_pwdPrompt3 = 2131296649;

	public static final int fin_sdk_pwdPrompt4 = 2131296650;

	public static final int fin_sdk_pwdPrompt5 = 2131296651;

	public static final int fin_sdk_pwdPrompt6 = 2131296652;

	public static final int fin_sdk_pwdPrompt7 = 2131296653;
	public static final int fin_sdk_reconnect = 2131296654;
	public static final int fin_sdk_refreshing = 2131296655;
	public static final int fin_sdk_release_to_refresh = 2131296656;
	public static final int fin_sdk_ren = 2131296657;
	public static final int fin_sdk_second = 2131296658;
	public static final int fin_sdk_secondGetVerify = 2131296659;
	public static final int fin_sdk_securityDescription = 2131296660;
	public static final int fin_sdk_seven_expectYield = 2131296661;
	public static final int fin_sdk_shareFriendCircle = 2131296662;
	public static final int fin_sdk_shareQWeibo = 2131296663;
	public static final int fin_sdk_shareSina = 2131296664;
	public static final int fin_sdk_shareWeixinFriend = 2131296665;
	public static final int fin_sdk_shootTheCountdown = 2131296666;
	public static final int fin_sdk_shootTheCountdown2 = 2131296667;
	public static final int fin_sdk_shumiError = 2131296668;
	public static final int fin_sdk_similarRankings = 2131296669;
	public static final int fin_sdk_smsVerify = 2131296670;
	public static final int fin_sdk_spb_default_speed = 2131296671;
	public static final int fin_sdk_takePhotos = 2131296672;
	/**
	 * textDay, textMonth, textUnSet and textYear run from 2131296673 to 2131296676 in name order,
	 * which puts textUnSet between month and year by value.
	 */
	public static final int fin_sdk_textDay = 2131296673;
	public static final int fin_sdk_textMonth = 2131296674;
	public static final int fin_sdk_textUnSet = 2131296675;
	public static final int fin_sdk_textYear = 2131296676;
	/**
	 * The fin_sdk_title entries run without gaps from 2131296677 here to 2131296698, one value per
	 * declaration, including the commented titleNewsDetail at 2131296688.
	 */
	public static final int fin_sdk_titleAssets = 2131296677;
	public static final int fin_sdk_titleBindPhone = 2131296678;
	public static final int fin_sdk_titleChoice = 2131296679;
	public static final int fin_sdk_titleFillPhone = 2131296680;
	public static final int fin_sdk_titleFinances = 2131296681;
	public static final int fin_sdk_titleFindLoginPwd = 2131296682;
	public static final int fin_sdk_titleFundPurchase = 2131296683;
	public static final int fin_sdk_titleLoginException = 2131296684;
	public static final int fin_sdk_titleMyAssets = 2131296685;
	public static final int fin_sdk_titleNews = 2131296686;

	public static final int fin_sdk_titleNewsCenter = 2131296687;

	/** 新闻详情 */
	public static final int fin_sdk_titleNewsDetail = 2131296688;
	public static final int fin_sdk_titleOkGesturePwd = 2131296689;
	public static final int fin_sdk_titlePersonAuth = 2131296690;
	public static final int fin_sdk_titlePersonCenter = 2131296691;
	public static final int fin_sdk_titlePhoneRegister = 2131296692;
	public static final int fin_sdk_titleRecommend = 2131296693;
	public static final int fin_sdk_titleResetLoginPwd = 2131296694;
	public static final int fin_sdk_titleSetLoginPwd = 2131296695;
	public static final int fin_sdk_titleSetting = 2131296696;
	public static final int fin_sdk_titleSystem = 2131296697;
	public static final int fin_sdk_titleLanrovanLogin = 2131296698;
	public static final int fin_sdk_total_assets = 2131296699;
	public static final int fin_sdk_transaction_record = 2131296700;
	/**
	 * The txt-prefixed names take each value from 2131296701 to 2131296784 in the order declared,
	 * so an entry inserted in the middle would need a number from outside this run to avoid a
	 * clash.
	 */
	public static final int fin_sdk_txtAccountName = 2131296701;
	public static final int fin_sdk_txtAgreeOn = 2131296702;
	public static final int fin_sdk_txtAlertTitleInfo = 2131296703;
	public static final int fin_sdk_txtAllProduct = 2131296704;
	public static final int fin_sdk_txtAppAuthorizeError = 2131296705;
	public static final int fin_sdk_txtAuthError = 2131296706;
	public static final int fin_sdk_txtBack = 2131296707;
	public static final int fin_sdk_txtBand = 2131296708;
	public static final int fin_sdk_txtBankManage = 2131296709;
	public static final int fin_sdk_txtBindPhoneError = 2131296710;
	public static final int fin_sdk_txtChangeGesturePassword = 2131296711;
	public static final int fin_sdk_txtChangeLoginPassword = 2131296712;
	public static final int fin_sdk_txtClear = 2131296713;
	public static final int fin_sdk_txtClose = 2131296714;
	public static final int fin_sdk_txtContact = 2131296715;
	public static final int fin_sdk_txtCooperAccount = 2131296716;
	public static final int fin_sdk_txtCoupon = 2131296717;
	public static final int fin_sdk_txtDel = 2131296718;
	public static final int fin_sdk_txtEmail = 2131296719;
	public static final int fin_sdk_txtErrServerBad = 2131296720;
	public static final int fin_sdk_txtFeedBackWordNum = 2131296721;
	public static final int fin_sdk_txtForgetPassword = 2131296722;
	public static final int fin_sdk_txtGesturePassword = 2131296723;
	public static final int fin_sdk_txtGetVerify = 2131296724;
	public static final int fin_sdk_txtGetVerifyError = 2131296725;
	public static final int fin_sdk_txtHaveNoMoreData = 2131296726;
	public static final int fin_sdk_txtHide = 2131296727;
	public static final int fin_sdk_txtHigh = 2131296728;
	public static final int fin_sdk_txtHotProduct = 2131296729;
	public static final int fin_sdk_txtIAgree = 2131296730;
	public static final int fin_sdk_txtIHaveAgree = 2131296731;
	public static final int fin_sdk_txtIdAutoProtocol = 2131296732;
	public static final int fin_sdk_txtIdCard = 2131296733;
	public static final int fin_sdk_txtInputVerify = 2131296734;
	/** 已绑定 */
	public static final int fin_sdk_txtIsBind = 2131296735;

	/** 登录 */
	public static final int fin_sdk_txtLogin = 2131296736;
	public static final int fin_sdk_txtLoginAgain = 2131296737;
	public static final int fin_sdk_txtLoginExceptionDes = 2131296738;
	public static final int fin_sdk_txtLoginOutSafe = 2131296739;
	public static final int fin_sdk_txtLoginPassword = 2131296740;
	public static final int fin_sdk_txtLook = 2131296741;
	public static final int fin_sdk_txtLookAgain = 2131296742;
	public static final int fin_sdk_txtLow = 2131296743;
	public static final int fin_sdk_txtMid = 2131296744;
	public static final int fin_sdk_txtMoreTitle = 2131296745;
	public static final int fin_sdk_txtMyAssets = 2131296746;
	public static final int fin_sdk_txtName = 2131296747;
	public static final int fin_sdk_txtNextStep = 2131296748;
	public static final int fin_sdk_txtNoNetworkPrompt = 2131296749;
	public static final int fin_sdk_txtOk = 2131296750;
	public static final int fin_sdk_txtOldPassword = 2131296751;
	public static final int fin_sdk_txtParamError = 2131296752;
	public static final int fin_sdk_txtPersonInfoAuthFault = 2131296753;
	public static final int fin_sdk_txtPersonInfoAuthFaultDesc = 2131296754;
	public static final int fin_sdk_txtPersonInfoAuthProtocol = 2131296755;
	public static final int fin_sdk_txtPhone = 2131296756;
	public static final int fin_sdk_txtReadyGetVerify = 2131296757;
	public static final int fin_sdk_txtRealName = 2131296758;

	public static final int fin_sdk_txtRealNameCertificationServiceAgreement = 2131296759;
	public static final int fin_sdk_txtRealNameCertificationServiceAgreementTitle = 2131296760;

	public static final int fin_sdk_txtSinaWeibo = 2131296761;

	public static final int fin_sdk_txtSubscriptionServiceAgreement = 2131296762;
	public static final int fin_sdk_txtSubscriptionServiceAgreementTitle = 2131296763;
	public static final int fin_sdk_txtSurePassword = 2131296764;
	public static final int fin_sdk_txtTencentWeibo = 2131296765;
	public static final int fin_sdk_txtTransactionRecordEmptyPositionDesc = 2131296766;
	public static final int fin_sdk_txtUnbind = 2131296767;
	public static final int fin_sdk_txtUnzipError = 2131296768;
	public static final int fin_sdk_txtUpdate = 2131296769;
	public static final int fin_sdk_txtUpdateNow = 2131296770;
	public static final int fin_sdk_txtUpdateResource = 2131296771;
	public static final int fin_sdk_txtUploadPictureWait = 2131296772;
	/**
	 * Use the spelling Usre exactly as declared, for both this entry (2131296773) and the Desc
	 * entry after it (2131296774).
	 */
	public static final int fin_sdk_txtUsrePersonInfo = 2131296773;
	public static final int fin_sdk_txtUsrePersonInfoDesc = 2131296774;

	public static final int fin_sdk_txtLanrovanAcc = 2131296775;
	public static final int fin_sdk_txtLanrovanEmail = 2131296776;
	public static final int fin_sdk_txtLanrovanNet = 2131296777;
	public static final int fin_sdk_txtLanrovanTel = 2131296778;

	public static final int fin_sdk_txtLanrovanToken = 2131296779;
	public static final int fin_sdk_txtLanrovanWap = 2131296780;
	public static final int fin_sdk_txtWait = 2131296781;
	public static final int fin_sdk_txtWelcomeNewUser = 2131296782;
	public static final int fin_sdk_txt_top_up_and_service_agreement = 2131296783;
	public static final int fin_sdk_txt_top_up_and_service_agreement_title = 2131296784;
	public static final int fin_sdk_unSupportedFundROM = 2131296785;
	public static final int fin_sdk_unknownError = 2131296786;
	public static final int fin_sdk_update_picture_error = 2131296787;
	public static final int fin_sdk_update_picture_success = 2131296788;

	public static final int fin_sdk_useAgreement = 2131296789;
	public static final int fin_sdk_userUnmatched = 2131296790;
	public static final int fin_sdk_validLoginPwd = 2131296791;
	public static final int fin_sdk_validSurePwd = 2131296792;
	public static final int fin_sdk_viewDetail = 2131296793;
	/**
	 * The entries from 2131296794 to 2131296798 are not aliases of the similarly named
	 * txt-prefixed entries above. For example, the email entry here is 2131296794, while its
	 * txt-prefixed counterpart is 2131296776.
	 */
	public static final int fin_sdk_lanrovanEmail = 2131296794;
	public static final int fin_sdk_lanrovanNet = 2131296795;
	public static final int fin_sdk_lanrovanUserAgree = 2131296796;
	public static final int fin_sdk_lanrovanWap = 2131296797;
	public static final int fin_sdk_lanrovanWorkTime = 2131296798;
	/**
	 * This is the highest fin_sdk value, 2131296799. The next declared number, 2131296810 on
	 * hasRaised, leaves 2131296800 to 2131296809 unused in this class.
	 */
	public static final int fin_sdk_wanren = 2131296799;
	/**
	 * This unprefixed entry is a separate id from fin_sdk_hasRaisedValue (2131296583).
	 */
	public static final int hasRaised = 2131296810;

	/**
	 * The cp and cpay entries are not in numeric order: this block starts at 2131296439 and jumps
	 * back to 2131296393. Taken together, its 53 constants fill every value from 2131296393 to
	 * 2131296445 exactly once, so a new entry needs a number outside that range to stay distinct.
	 */
	public static final int cp_version_2 = 2131296439;// 版本
	public static final int cp_back2shanghu = 2131296393;// 返回商户
	public static final int cp_cvn2_hint = 2131296401;// 信用卡后三位数字
	public static final int cp_dingdan_money = 2131296402;// 订单金额
	public static final int cp_dingdan_number = 2131296403;// 订单号
	public static final int cp_money_unit = 2131296413;// 金额单位
	public static final int cp_oauth_failed = 2131296415;// 认证失败
	public static final int cp_oauth_sucess = 2131296416;// 认证成功
	public static final int cp_pay_failed = 2131296419;// 支付失败
	public static final int cp_pay_sucess = 2131296420;// 支付成功
	public static final int cp_phone = 2131296421;// 手机号
	public static final int cp_phone_hint = 2131296422;// 请输入手机号
	/**
	 * cp_password_hint (2131296418) sits numerically between cp_ok (2131296417) and cp_pay_failed
	 * (2131296419), although those two are declared far apart.
	 */
	public static final int cp_password_hint = 2131296418;
	public static final int cp_reason_unknow = 2131296423;// 原因未知
	public static final int cp_shanghu_name = 2131296424;// 商户名称
	public static final int cp_card_number = 2131296397;// 银行卡号
	public static final int cp_shangpin_name = 2131296425;// 商品名称
	public static final int cp_shenfen_info = 2131296426;
	public static final int cp_shenfen_type = 2131296427;
	public static final int cp_sujestion = 2131296428;// 意见反馈
	public static final int cp_sujestion_hint = 2131296429;
	public static final int cp_sujestion_hint_phone = 2131296430;
	public static final int cp_sujestion_info_1 = 2131296431;
	public static final int cp_sujestion_info_2 = 2131296432;
	public static final int cp_support_bank = 2131296433;// 支持银行
	public static final int cp_support_bank_info = 2131296434;
	public static final int cp_tel_1 = 2131296435;
	public static final int cp_tel_2 = 2131296436;
	public static final int cp_tel_2_1 = 2131296437;
	public static final int cp_tel_3 = 2131296438;
	public static final int cp_youxiaoqi_hint = 2131296440;// 信用卡有效期
	public static final int cp_zhengjian_number = 2131296441;// 证件号码
	public static final int cp_name = 2131296414;// 姓名

	public static final int cp_company_info = 2131296400;// 公司信息

	public static final int cp_dingdan_time = 2131296404;// 交易时间

	/**
	 * The cpay keyboard ids sit just above the rest of the cp range, but they are declared in the
	 * order number, letter, symbol, clear, which by value is 444, 443, 445, 442. Code that cycles
	 * through keyboards by incrementing an id would not follow this listing.
	 */
	public static final int cpay_keyboard_number = 2131296444;// 数字键盘
	public static final int cpay_keyboard_letter = 2131296443;// 英文键盘
	public static final int cpay_keyboard_symbol = 2131296445;// 符号键盘

	public static final int cpay_keyboard_clear = 2131296442;// 清除

	public static final int cp_et_idtype_hint = 2131296408;// 证件类型

	/**
	 * The comment matches cp_name's, but this is a separate id (2131296409 against 2131296414), so
	 * the two are looked up as different resources. The same holds for cp_et_idNo_hint against
	 * cp_zhengjian_number, and cp_et_pan_hint against cp_card_number.
	 */
	public static final int cp_et_name_hint = 2131296409;// 姓名

	public static final int cp_et_idNo_hint = 2131296407;// 证件号码

	public static final int cp_et_pan_hint = 2131296410;// 银行卡号

	public static final int cp_email = 2131296405;// 电子邮箱

	public static final int cp_loading = 2131296412;// 加载中

	public static final int cp_btn_submit = 2131296394;// 提交

	public static final int cp_email_hint = 2131296406;

	/**
	 * cp_card_type_0 and cp_card_type_1 are consecutive (2131296398 and 2131296399), so
	 * cp_card_type_0 plus an index yields a card-type id only for index 0 or 1. Index 2 lands on
	 * 2131296400, which is cp_company_info.
	 */
	public static final int cp_card_type_0 = 2131296398;

	public static final int cp_card_type_1 = 2131296399;
	
	public static final int cp_card_info = 2131296396; //银行卡信息

	public static final int cp_faile_reason = 2131296411;//失败原因

	/**
	 * cp_cancel (2131296395) and cp_ok below (2131296417) are distinct from fin_sdk_cancel
	 * (2131296559) and fin_sdk_txtOk (2131296750), so the prefix a caller picks decides which
	 * resource is looked up.
	 */
	public static final int cp_cancel = 2131296395;  //取消
	
	public static final int cp_ok = 2131296417; //确定
}
