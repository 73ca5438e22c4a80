/*
 * Holds int constants sharing the upper half 0x7f09, grouped by the prefixes server_, sw_ and
 * wac_, plus a few unprefixed ones. Within each prefix group the values rise with the string order
 * of the names rather than with declaration order.
 */
package unnamed;

public final class StringRes2 {

	/**
	 * app_name (0x7f090018) and the unprefixed common_error_msg, lefttitle and emptydata all lie
	 * below 0x7f090301, where the prefixed runs in this class begin.
	 */
	public static final int app_name = 0x7f090018;

	/** 网络请求失败 */

	public static final int server_connect_failed = 0x7f090302;
	/** 网络请求超时 */

	public static final int server_connect_timeout = 0x7f090303;
	/** 网络请求返回码错误 */

	public static final int server_response_code_error = 0x7f090306;
	/** 网络请求返回数据为空 */

	public static final int server_response_is_null = 0x7f090307;
	/** 服务器返回数据解析错误 */

	public static final int server_parse_response_failed = 0x7f090305;
	/** 认证失败 */
	public static final int server_auth_failed = 0x7f090301;
	/** 错误响应 */
	public static final int server_error_response = 0x7f090304;

	public static final int common_error_msg = 0x7f090087;

	public static final int lefttitle = 0x7f09022f;
	public static final int emptydata = 0x7f09010e;

	/** 登录帐密验证错误(未知) */
	public static final int sw_error_ver_pwd_unknown = 0x7f09033d;
	/** 登录失败(未知) */
	public static final int sw_error_login_unknown = 0x7f090339;

	/** 错误提示 */
	public static final int sw_error_net_tip1 = 0x7f09033b;
	/** 网络连接超时 */
	public static final int sw_error_net_timeout = 0x7f09033a;

	/** 加载数据遇到错误*/
	public static final int sw_loading_data_error_1 = 0x7f090341;
	/** 加载数据遇到错误,请重新加载*/
	public static final int sw_loading_data_error_2 = 0x7f090342;
	/** 重新加载 */
	public static final int sw_reload = 0x7f090345;

	/** 操作时发现备份文件不存在 */
	public static final int sw_Alert_BACKUPFILE_NOT_EXIST = 0x7f09032c;
	/**
	 * sw_Alert_MEDIA_BAD_REMOVAL (0x7f09032d) and sw_Alert_MEDIA_NOFS (0x7f090330) fill the slots
	 * between their commented neighbours. The whole sw_Alert_ run spans 0x7f09032c to 0x7f090334
	 * in name order, with UNMOUNTABLE just before UNMOUNTED.
	 */
	public static final int sw_Alert_MEDIA_BAD_REMOVAL = 0x7f09032d;
	/** 手机SD卡正在检测状态 */
	public static final int sw_Alert_MEDIA_CHECKING = 0x7f09032e;
	/** 手机SD卡只读状态 */
	public static final int sw_Alert_MEDIA_MOUNTED_READ_ONLY = 0x7f09032f;
	public static final int sw_Alert_MEDIA_NOFS = 0x7f090330;
	/** 手机SD卡的存储卡拔出状态 */
	public static final int sw_Alert_MEDIA_REMOVED = 0x7f090331;
	/** 手机SD卡被分享状态 */
	public static final int sw_Alert_MEDIA_SHARED = 0x7f090332;
	/** 手机SD卡不能被挂载 */
	public static final int sw_Alert_MEDIA_UNMOUNTABLE = 0x7f090333;
	/** 手机SD卡已卸掉如果SDCard　可用，但还没有被安装 */
	public static final int sw_Alert_MEDIA_UNMOUNTED = 0x7f090334;

	/**
	 * The wac_ run covers 0x7f090391 to 0x7f090396 ordered by name: wac_auth_error lowest, then
	 * offline, parse, service and timeout, with wac_volley_error highest. This is not the order
	 * declared here.
	 */
	public static final int wac_timeout_error = 0x7f090395;
	public static final int wac_service_error = 0x7f090394;
	public static final int wac_parse_error = 0x7f090393;
	public static final int wac_volley_error = 0x7f090396;
	public static final int wac_auth_error = 0x7f090391;
	public static final int wac_offline_error = 0x7f090392;

	/**
	 * sw_appName (0x7f090335) comes right after sw_Alert_MEDIA_UNMOUNTED (0x7f090334) because the
	 * uppercase A of Alert sorts before lowercase a.
	 */
	public static final int sw_appName = 0x7f090335;
	public static final int sw_chooseOperate = 0x7f090338;
	public static final int sw_pleaseLogin = 0x7f090343;
	public static final int sw_txtCancel = 0x7f090347;
	/** 提示框标题 */
	public static final int sw_txtAlertTitleInfo = 0x7f090346;
	/** 确定 */
	public static final int sw_txtSure = 0x7f09034c;

	/** 提示对话框-拍照 */
	public static final int sw_txtTakePhotos = 0x7f09034d;
	/**
	 * sw_txtChoosePhotos (0x7f090348) is far from sw_txtTakePhotos (0x7f09034d), declared just
	 * above it, because the sw_txt names are ordered by what follows txt. The order is
	 * AlertTitleInfo, Cancel, ChoosePhotos, Close, NoNetworkPrompt, Refresh, Sure, TakePhotos,
	 * then the UpdatePicture entries up to 0x7f090350.
	 */
	public static final int sw_txtChoosePhotos = 0x7f090348;

	/** 拍照失败 */
	public static final int sw_callCameraFaild = 0x7f090336;
	/** 选择图片失败 */
	public static final int sw_getPhotoFailed = 0x7f09033f;
	/** 调用图库失败 */
	public static final int sw_callGallaryFaild = 0x7f090337;
	public static final int sw_promptNeedSecondsGetLog = 0x7f090344;
	/** 再次导入图片 */
	public static final int sw_import_again = 0x7f090340;
	/** 刷新 */
	public static final int sw_txtRefresh = 0x7f09034b;
	/** 关闭 */
	public static final int sw_txtClose = 0x7f090349;
	/** 更新图片 */
	public static final int sw_txtUpdatePicture = 0x7f09034e;
	/** 无可用网络，请检查网络或设置 */
	public static final int sw_txtNoNetworkPrompt = 0x7f09034a;
	/** 没有可用网络, 请检查您的网络连接! */
	public static final int sw_error_no_network = 0x7f09033c;

	/** 更新图片失败 */
	public static final int sw_txtUpdatePictureError = 0x7f09034f;
	/** 更新图片成功 */
	public static final int sw_txtUpdatePictureSuccess = 0x7f090350;

	/**
	 * sw_fundFastToast (0x7f09033e) sits between sw_error_ver_pwd_unknown (0x7f09033d) and
	 * sw_getPhotoFailed (0x7f09033f).
	 */
	public static final int sw_fundFastToast = 0x7f09033e;

}
