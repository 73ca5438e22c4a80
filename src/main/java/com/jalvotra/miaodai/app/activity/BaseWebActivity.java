/*
 * Hosts an in-app WebView page: onCreate builds the title bar, views and web settings, then loads
 * the URL a subclass returns from getStartUrl with cookies synced and the API client's headers.
 * Navigation passes through shouldInterceptUrl, which first lets WebController claim a URL and
 * then catches the app's custom takephoto link to start a gallery pick or camera capture. Results
 * of those and other launched screens come back in onActivityResult, which reports to the page by
 * running window.onActionFinish through the WebView. Back presses and title bar menus act on the
 * left and right button data of the WebController's nav bar, and private state is exposed through
 * static accessors.
 */
package com.jalvotra.miaodai.app.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebSettings.TextSize;
import android.webkit.WebView;
import android.widget.Button;

import com.jalvotra.miaodai.R;
import com.jalvotra.miaodai.vo.ActionData;
import com.jalvotra.miaodai.vo.TakePicParameter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.TitleChromeClient;
import unnamed.CallPhoneListener;
import unnamed.ShowDialogTask;
import unnamed.DismissDialogTask;
import unnamed.ImageRefreshListener;
import unnamed.ContactSelectCallback;
import unnamed.PickContactListener;
import unnamed.ResultHandler;
import unnamed.ProgressCheckTask;
import unnamed.WebPageClient;
import unnamed.MessageDialog;
import unnamed.ConfirmDialogBuilder;
import unnamed.ChoiceListDialog;
import unnamed.LoadingDialog2;
import unnamed.AppContext;
import unnamed.ActionRecorder;
import unnamed.ActionBarConfig;
import unnamed.ContactInfo;
import unnamed.PhoneData;
import unnamed.ContactJsonUtils;
import unnamed.ContactReader;
import unnamed.PhotoUploadTask;
import unnamed.FileEncoder;
import unnamed.WebController;
import unnamed.NativeActionCallback;
import unnamed.AppUtil;
import unnamed.CookieUtil;
import unnamed.FileUtil;
import unnamed.LogUtil;
import unnamed.NetworkUtil;
import unnamed.StringUtils;
import unnamed.BitmapLoader;
import unnamed.BitmapCache3;
import unnamed.StorageUtils3;

/**
 * 用于加载内部h5的基础Activity
 */
public abstract class BaseWebActivity extends BaseActivity implements View.OnClickListener,
		NativeActionCallback {

	private final int retryDelay = 1000;

	private final int loadTimeout = 20000;

	/**
	 * Handler bound to the thread that created the activity; it is only handed out through
	 * getMainHandler.
	 */
	private Handler mainHandler = new Handler();

	/**
	 * 失败时的ui
	 * */
	private View errorNetworkLayout;

	/*
	 * 导航数据
	 */
	/** 当前页面上的导航 */
	private ActionBarConfig webNavigator = null;

	/**
	 * Assigned through setPageTitle and shown by applyPageTitle; null until set.
	 */
	private String pageTitle = null;

	/**
	 * Returns its argument so the caller can use the assignment as an expression; setReloadPending
	 * and setCurrentUrl follow the same pattern.
	 */
	public static String setPageTitle(BaseWebActivity activity, String pageTitle2) {
		activity.pageTitle = pageTitle2;
		return pageTitle2;
	}

	public static void triggerNavigatorRefresh(BaseWebActivity activity) {
		activity.refreshNavigator();
	}

	/**
	 * Lets code that holds the activity reach the private shouldInterceptUrl.
	 */
	public static boolean shouldOverrideUrl(BaseWebActivity activity, WebView view, String url) {
		return activity.shouldInterceptUrl(view, url);
	}

	public static boolean setReloadPending(BaseWebActivity activity, boolean isReloadPending) {
		activity.reloadPending = isReloadPending;
		return isReloadPending;
	}

	/** 获取当前关联的导航 */
	public ActionBarConfig currentNavigator() {
		// Null until initViews has created the WebController.
		return webContext != null ? webContext.getNavBar() : null;
	}

	public abstract String getStartUrl();

	/**
	 * WebView
	 */
	public WebView webView;

	/**
	 * Cleared by reload; other code sets it through setReloadPending and reads it through
	 * isReloadPending.
	 */
	private boolean reloadPending = false;

	/**
	 * js交互逻辑
	 */
	private WebController webContext;

	/**
	 * 当前的url
	 */
	private String currentUrl = null;

	/**
	 * 错误时重新加载的按钮
	 */
	private Button reloadButton;

	/**
	 * loadingDialog
	 */
	private LoadingDialog2 loadingDialog;

	public static View getErrorNetworkLayout(BaseWebActivity activity) {
		return activity.errorNetworkLayout;
	}

	public static boolean isReloadPending(BaseWebActivity activity) {
		return activity.reloadPending;
	}

	public static ActionBarConfig getWebNavigator(BaseWebActivity activity) {
		return activity.webNavigator;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kuaidai_main);
		// initUi must run before loadStartUrl because loading needs webView, which initViews
		// assigns.
		initUi();
		loadStartUrl();
	}

	/**
	 * 初始化界面
	 */
	public void initUi() {
		// Order matters: initWebSettings reads webView, which initViews finds.
		initActionBar();
		initViews();
		initWebSettings();
	}

	/**
	 * 初始化View组件
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void initViews() {
		// 页面加载失败时
		errorNetworkLayout = findViewById(R.id.kuaidai_error_network_layout);
		reloadButton = (Button) errorNetworkLayout.findViewById(R.id.base_web_error_net_reload_btn);

		webView = (WebView) findViewById(R.id.kuaidai_webview);

		webContext = new WebController(getActivityContext(), this);
		// The nav bar is cached here, and handleMenuClick and onBackPressed dereference it, so
		// they rely on this step having run.
		webNavigator = webContext.getNavBar();

		webView.setWebChromeClient(new TitleChromeClient(this));

		// 失败时重新加载
		reloadButton.setOnClickListener(this);
	}

	/**
	 * 初始化ActionBar
	 */
	protected void initActionBar() {
		getTitleBar().addMenu(R.id.backMenu, 0, R.drawable.action_bar_indicator_left_white);
		getTitleBar().setTitleBarColor(R.color.action_bar_bg);
		getTitleBar().setBarBackground(R.color.action_bar_bg);
		getTitleBar().setIndicatorBackground(R.drawable.action_bar_txt_white_indicator);
	}

	/**
	 * Web初始化的一些设置
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	protected void initWebSettings() {
		WebSettings webSetting = webView.getSettings();
		webSetting.setGeolocationEnabled(true);// 支持HTML5 Geolocation API地理定位
		webSetting.setJavaScriptEnabled(true);// 支持js
		webSetting.setBuiltInZoomControls(true);// 启用缩放控件
		webSetting.setBlockNetworkImage(false);// 显示网络图片
		webSetting.setSupportZoom(true); // 设置是否支持变焦
		webSetting.setUseWideViewPort(true); // 使用宽视口
		webSetting.setRenderPriority(RenderPriority.HIGH);// 设置优先加载

		// 设置 JavaScript 能打开新的窗口
		webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
		// 设置 Application caches 缓存目录是否可用
		webSetting.setAppCacheEnabled(true);
		// 设置 DOM storage API 是否可用
		webSetting.setDomStorageEnabled(true);
		// 设置 Database API 是否可用
		webSetting.setDatabaseEnabled(true);
		// 设置可以访问文件
		webSetting.setAllowFileAccess(true);
		//添加user-agent 字段标识
		webSetting.setUserAgentString(webSetting.getUserAgentString() + buildUserAgentSuffix());

		//设置为普通字体
		webSetting.setTextSize(TextSize.NORMAL);


		// API 11 added setDisplayZoomControls and removeJavascriptInterface; this block hides the
		// on-screen buttons that setBuiltInZoomControls enabled and drops the three named
		// JavaScript interfaces.
		if (Build.VERSION.SDK_INT >= 11) {
			webSetting.setDisplayZoomControls(false);
			webView.removeJavascriptInterface("searchBoxJavaBridge_");
			webView.removeJavascriptInterface("accessibility");
			webView.removeJavascriptInterface("accessibilityTraversal");
		}

		// From API 21 third-party cookie acceptance is set per WebView.
		if (Build.VERSION.SDK_INT >= 21) {
			CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
		}

		//解析页面协议
		WebPageClient webPageClient = new WebPageClient(this);
		webView.setWebViewClient(webPageClient);
	}

	/**
	 * 用于初始化Web的Agent
	 */
	private String buildUserAgentSuffix() {
		// Each token starts with a space so the suffix joins the default user agent string; any
		// connection type other than ConnectivityManager.TYPE_WIFI is reported as 3g.
		StringBuilder builder = new StringBuilder();
		// 版本信息
		builder.append(" lanrovan/").append(AppUtil.getVersionName());
		// 平台
		builder.append(" platform/").append("64");
		// 网络情况
		builder.append(" net/").append(
				NetworkUtil.getConnectionType(getActivityContext()) == ConnectivityManager.TYPE_WIFI ? "wifi"
						: "3g");
		// mc
		builder.append(" mc/").append(AppContext.getMachineCode());
		return builder.toString();
	}

	@Override
	public void onAction(String contactPhoneNumber, boolean isCustomService) {
		if (contactPhoneNumber != null) {
			MessageDialog dialog = new ConfirmDialogBuilder(getActivityContext()).build();
			if (isCustomService) {
				dialog.setContentText("呼叫客服 " + contactPhoneNumber);
			}
			else {
				dialog.setContentText("呼叫 " + contactPhoneNumber);
			}
			dialog.setListener(new CallPhoneListener(this, contactPhoneNumber));
			dialog.show();
		}
	}

	/**
	 * 同步cookie后加载url
	 */
	private void loadUrlInWebView(String urlPart) {
		// Cookies are synced before each load so the request carries the current session; does
		// nothing while webView is null.
		if (webView != null) {
			CookieUtil.syncCookiesToWebView(this);
			webView.loadUrl(urlPart, getApiClient().getHeaders());
		}
	}

	/**
	 * 回调页面的window.onActionFinish
	 */
	@Override
	public void onActionWithData(String ajaxId, boolean isDone, String data) {
		// Example: ajaxId login, isDone true, data null gives
		// javascript:try{window.onActionFinish("login",true,"");}catch(e){}, and the try/catch
		// keeps a page without that function from throwing.
		String back = "javascript:try{" + "window." + "onActionFinish" + "(" + toJsStringLiteral(ajaxId) + ","
				+ Boolean.toString(isDone) + "," + toJsStringLiteral(StringUtils.nullToEmpty(data)) + ");}catch(e){}";

		loadUrlInWebView(back);
	}

	/**
	 * 将文本转为javascript字符串字面量
	 */
	private static String toJsStringLiteral(String value) {
		return JSONObject.quote(value).replace("%", "\\u0025");
	}

	/**
	 * to reload current web page
	 */
	public void reload() {
		// Reloads currentUrl, which loadStartUrl sets and setCurrentUrl updates, after clearing
		// reloadPending.
		if (webView != null) {
			reloadPending = false;
			CookieUtil.syncCookiesToWebView(getActivityContext());
			webView.loadUrl(currentUrl, getApiClient().getHeaders());
		}
	}

	@Override
	public boolean handleMenuClick(int menuId) {
		// The back menu acts only when the nav bar has title data: it records an action for three
		// known titles, runs the left button action and returns true; otherwise false is returned
		// so the caller can handle the menu. The jump menu always runs the right button action.
		switch (menuId) {
		case R.id.backMenu:
			if (webNavigator.getTitleBarData() != null) {
				if ("帮助".equals(webNavigator.getTitleBarData().content)) {
					ActionRecorder.recordAction(31);
				}
				else if ("案例详情".equals(webNavigator.getTitleBarData().content)) {
					ActionRecorder.recordAction(299);
					LogUtil.error("TAG", "BACK");
				}
				else if ("成功案例".equals(webNavigator.getTitleBarData().content)) {
					ActionRecorder.recordAction(298);
					LogUtil.error("TAG", "BACK");
				}
				handleAction(webNavigator.getLeftBtnData());
				return true;
			}
			break;

		case R.id.jumpMenu:
			handleDetailAction(webNavigator.getRightBtnData());
			return true;
		default:
			break;
		}
		return false;
	}

	protected void handleAction(ActionData actionData) {
		// A null action finishes the activity. For load, a null, empty or literal "null" href goes
		// back in WebView history, or finishes when there is none; any other href is loaded with
		// the API headers. Unknown actions fall through to openSettings, which also finishes.
		if (actionData != null) {
			String href;
			switch (actionData.action) {
			// 前端约定的三种固定操作:
			case "load":
				href = actionData.href;
				LogUtil.error("TAG", "URL :" + webView.getUrl());
				if (href == null || href.equals("null") || href.equals("")) {
					CookieUtil.syncCookiesToWebView(getActivityContext());
					if (webView.canGoBack()) {
						webView.goBack();
					}
					else {
						finish();
					}
				}
				else {

					CookieUtil.syncCookiesToWebView(getActivityContext());
					webView.loadUrl(href, getApiClient().getHeaders());
				}
				break;
			case "set":
				openSettings();
				break;
			case "dial":
				if (actionData.href != null) {
					onAction(actionData.href, true);
				}
				break;
			default:
				openSettings();
			}
		}
		else {
			finish();
		}
	}

	/**
	 * 处理右侧按钮的操作
	 */
	private void handleDetailAction(ActionData actionData) {
		// Unlike handleAction, a null actionData does nothing and unknown actions are ignored. For
		// load, a null href goes back when history exists, while the literal "null", or a null
		// href with no history, opens settings; an empty href is passed to loadUrl as is.
		if (actionData != null) {
			String href;
			switch (actionData.action) {
			// 前端约定的三种固定操作:
			case "load":
				href = actionData.href;
				if ("借款详情".equals(actionData.content)) {
					ActionRecorder.recordAction(56);
				}
				if (href == null || href.equals("null")) {
					if (href == null && webView.canGoBack()) {
						webView.goBack();
					}
					else {
						openSettings();
					}
				}
				else {
					webView.loadUrl(href, getApiClient().getHeaders());
				}
				break;
			case "set":
				openSettings();
				break;
			case "dial":
				if (actionData.href != null) {
					ActionRecorder.recordAction(30);
					onAction(actionData.href, true);
				}
				break;
			case "about":
				openSettings();
				break;
			}
		}
	}

	private ProgressCheckTask jsHandler = new ProgressCheckTask(this, null);

	private ResultHandler resultHandler = new ResultHandler(this, null);

	/**
	 * 用于重新刷新NavBar
	 */
	private void refreshNavigator() {
		webNavigator.refresh();
	}

	/**
	 * 拦截自定义协议的url
	 */
	private boolean shouldInterceptUrl(WebView view, String url) {
		// WebController gets the first chance; then every URL with the custom scheme is consumed
		// by returning true, even when its host is not takephoto, so the WebView does not try to
		// load it. Other URLs return false and load normally.
		if (webContext.shouldOverrideUrl(view, url)) {
			return true;
		}
		Uri uri = Uri.parse(url);
		String scheme = uri.getScheme();
		if ("lanrovan".equals(scheme)) {
			if ("takephoto".equals(uri.getHost())) {
				handleTakePhoto(uri);
			}
			return true;
		}
		return false;
	}

	/**
	 * 进入「设置」界面
	 */
	public void openSettings() {
		// Starts SettingActivity_ and then finishes this activity, so each path that reaches here
		// also closes the web screen.
		ActionRecorder.recordAction(36);
		Intent intent = AppUtil.newIntent(getActivityContext(), SettingActivity_.class);
		getActivityContext().startActivity(intent);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		finish();
	}

	@Override
	public void onBackPressed() {
		// 页面加载前，单击后退时，如果是加载ProgressDialog则取消加载。
		hideLoading();

		// Unlike the back menu, this runs the left button action even without title data; with no
		// left button data, handleAction finishes the activity.
		if (webNavigator.getTitleBarData() != null) {
			if ("帮助".equals(webNavigator.getTitleBarData().content)) {
				ActionRecorder.recordAction(31);

			}
			else if ("案例详情".equals(webNavigator.getTitleBarData().content)) {
				ActionRecorder.recordAction(299);

			}
			else if ("成功案例".equals(webNavigator.getTitleBarData().content)) {
				ActionRecorder.recordAction(298);

			}
		}
		handleAction(webNavigator.getLeftBtnData());
	}

	public void setActionBarVisible(boolean isVisible) {
		getTitleBar().setVisible(isVisible);
	}

	public void setActionBarEnabled(boolean enabled) {
		getTitleBar().setEnabled(enabled);
	}

	@Override
	public void onClick(View v) {
		// Only the error layout's reload button is wired to this listener.
		switch (v.getId()) {
		case R.id.base_web_error_net_reload_btn:
			reload();
			break;
		}
	}

	/**
	 * Set when onRefresh launches the contact picker and cleared when its result arrives, so
	 * another request while the picker is open is ignored.
	 */
	private boolean contactPicking = false;

	public void showLoading() {
		// The dialog is created once and reused; when the activity is finishing, the reference is
		// dropped instead. Off the main thread, showing is posted as a ShowDialogTask.
		if (isFinishing()) {
			loadingDialog = null;
			return;
		}
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog2(getActivityContext());
			loadingDialog.setMessage(getString(R.string.dig_main_content));
			loadingDialog.setMessageVisible(true);
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.setIndeterminateIcon(getResources().getDrawable(R.drawable.progress_colorful_anim));
		}

		if (loadingDialog != null && !loadingDialog.isShowing()) {
			if (isMainThread()) {
				loadingDialog.show();
			}
			else {
				runOnMainThread(new ShowDialogTask(this));
			}
		}
	}

	public void hideLoading() {
		// Mirrors showLoading: the reference is dropped while finishing, and off the main thread
		// the dismissal is posted as a DismissDialogTask.
		if (isFinishing()) {
			loadingDialog = null;
			return;
		}
		if (loadingDialog != null && loadingDialog.isShowing()) {
			if (isMainThread()) {
				loadingDialog.dismiss();
			}
			else {
				runOnMainThread(new DismissDialogTask(this));
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK and RESULT_CANCELED are handled; any other result code returns without
		// telling the page.
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			// Request 1000 restarts GPS positioning whether the result is OK or cancelled.
			case 1000:
				webContext.startGpsPosition();
				break;
			// 1001 is the contact picker launched by onRefresh.
			case 1001:
				contactPicking = false;

				handleContactPicked(data);
				break;
			case 1002:
				CookieUtil.syncCookiesToWebView(this);
				onActionWithData("login", true, null);
				break;
			case 1003:
				CookieUtil.syncCookiesToWebView(this);
				onActionWithData("taobaoLogon", true, null);
				break;
			case 1004:
				CookieUtil.syncCookiesToWebView(this);
				onActionWithData("login", true, null);
				break;
			case 1007:
				onActionWithData("take-photos", true, null);
				break;
			// 1010 is the camera capture from launchCameraIntent, which already wrote to photoFile
			// through EXTRA_OUTPUT.
			case 1010:
				uploadPhotoFile();

				break;
			case 1011:
				// 1011 is the gallery pick; the chosen image is copied into photoFile before the
				// shared upload path runs.
				StorageUtils3.copyUriToFile(this, data.getData(), photoFile);
				uploadPhotoFile();

				break;
			default:
				break;
			}
			break;
		case RESULT_CANCELED:
			switch (requestCode) {
			case 1000:
				webContext.startGpsPosition();
				break;
			case 1001:
				contactPicking = false;
				// A cancelled pick reports failure with the empty JSON array "[]".
				onActionWithData("getSelectedContacts", false, new JSONArray().toString());
				break;
			case 1002:
				CookieUtil.syncCookiesToWebView(this);
				onActionWithData("login", false, null);
				break;
			case 1003:
				CookieUtil.syncCookiesToWebView(this);
				onActionWithData("taobaoLogon", false, null);
				break;
			case 1007:
				onActionWithData("take-photos", true, null);
				break;
			default:
				break;
			}
			break;
		default:
			return;
		}
	}

	private void uploadPhotoFile() {
		// Relies on photoFile and takePicParameter set by handleTakePhoto or restored by
		// onRestoreInstanceState. The base64 text is taken from the file before it is recompressed
		// in place, and the cached bitmap for the path is evicted before loadBitmap reads it
		// again. The size passed is getSize() times 1024, so a size of 200 gives 204800.
		PhotoUploadTask photoUploadTask = new PhotoUploadTask(photoFile);
		String base64PhotoStr = FileEncoder.encode(photoFile.getAbsolutePath());
		photoUploadTask.setEncodedFile(base64PhotoStr);

		BitmapLoader.evict(photoFile.getAbsolutePath());

		BitmapLoader.compressToFile(BitmapCache3.getInstance().loadBitmap(photoFile.getAbsolutePath(), true),
				photoFile.getAbsolutePath(), takePicParameter.getSize() * 1024);

		photoUploadTask.setListener(new ImageRefreshListener(this));
		photoUploadTask.setTakePicParameter(takePicParameter);
		photoUploadTask.upload(takePicParameter, 0);
	}

	private void handleContactPicked(Intent data) {
		// Collects each phone number of the picked contact. Several numbers open a
		// ChoiceListDialog whose ContactSelectCallback receives the choice; none reports failure
		// with "[]"; exactly one is sent as JSON at once. Any error, null data included, is only
		// printed, so the page then gets no answer.
		try {
			JSONObject rootObj = new JSONObject();
			Uri contactData = data.getData();
			ContentResolver cr = getContentResolver();
			ContactInfo contactInfo = ContactReader.readContact(this, contactData);

			String[] addressBooks = new String[contactInfo.getPhoneList().size()];

			List<PhoneData> phoneList = contactInfo.getPhoneList();
			for (int i = 0; i < phoneList.size(); i++) {
				addressBooks[i] = phoneList.get(i).data;
			}

			if (addressBooks.length > 1) {
				ChoiceListDialog choiceListDialog = new ChoiceListDialog(getActivityContext(), new ContactSelectCallback(this,
						contactInfo, addressBooks), addressBooks);
				choiceListDialog.setTitle(R.string.choose_phone_num);
				choiceListDialog.show();
			}
			else if (addressBooks.length == 0) {
				onActionWithData("getSelectedContacts", false, new JSONArray().toString());
			}
			else {
				String contactsJson = ContactJsonUtils.toJson(contactInfo, addressBooks[0]);
				onActionWithData("getSelectedContacts", true, contactsJson);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRefresh() {
		// Launches the system contact picker under request code 1001.
		if (!contactPicking) {
			Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
			startActivityForResult(intent, 1001);
			contactPicking = true;
		}

	}

	public static String createPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		// The pattern yields fourteen digits plus .jpg, so two calls within the same second give
		// the same name.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		return dateFormat.format(date) + ".jpg";
	}

	private TakePicParameter takePicParameter;

	private String photoFileName;

	private File photoFile;

	/**
	 * The camera or gallery answer finds its photo file and upload settings only through these
	 * fields, so they must survive the screen being recreated while that app is open.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("photo_file", photoFile);
		outState.putSerializable("take_pic_parameter", takePicParameter);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Both come back null when nothing was saved under these keys.
		photoFile = (File) savedInstanceState.getSerializable("photo_file");
		takePicParameter = (TakePicParameter) savedInstanceState.getSerializable("take_pic_parameter");
	}

	private void handleTakePhoto(Uri uri) {
		// Mode 1 picks from the gallery and modes 2 and 3 both use the camera; any other mode
		// starts nothing, though takePicParameter is still replaced.
		takePicParameter = new TakePicParameter(uri);

		if (takePicParameter.getMode() == 1) {
			pickImageFromGallery();
		}
		else if (takePicParameter.getMode() == 2) {
			takePhotoWithCamera();
		}
		else if (takePicParameter.getMode() == 3) {
			takePhotoWithCamera();
		}
	}

	private void takePhotoWithCamera() {
		photoFileName = createPhotoFileName();
		photoFile = FileUtil.getPhotoFile(photoFileName);
		launchCameraIntent(this, photoFile);
	}

	/**
	 * Launch camera app specified by EXTRA_OUTPUT to take a photo.
	 */
	public static void launchCameraIntent(Activity act, File camFile) {
		// Nothing starts without a file or when the external storage check fails; launch errors
		// such as a missing camera app are swallowed, so the page gets no callback.
		if (camFile != null && FileUtil.checkExternalStorage()) {
			try {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(camFile));
				act.startActivityForResult(intent, 1010);
			} catch (Exception e) {
			}
		}
	}

	private void pickImageFromGallery() {
		photoFileName = createPhotoFileName();
		photoFile = FileUtil.getPhotoFile(photoFileName);
		try {
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");

			startActivityForResult(intent, 1011);
		} catch (Exception e) {
		}

		// The tip toast is shown after the picker is started, for getTipSeconds.
		showTimedToast(takePicParameter.getTips(), takePicParameter.getTipSeconds());
	}

	@Override
	protected void onDestroy() {

		// WebController is cancelled first; the WebView is then detached from its parent before
		// destroy is called.
		if (webContext != null) {
			webContext.cancel();
		}

		loadingDialog = null;
		if (webView != null) {
			ViewGroup vp = (ViewGroup) webView.getParent();
			vp.removeView(webView);
			webView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Empty here; subclasses may override this hook and onPageFinished.
	 */
	public void onPageStarted(WebView mWebView, String url) {

	}

	public void onPageFinished(WebView mWebView, String url) {

	}

	public void loadStartUrl() {
		// Nothing loads when the subclass returns null or empty; currentUrl is recorded so reload
		// can return to it.
		if (!StringUtils.isEmpty(getStartUrl())) {
			CookieUtil.syncCookiesToWebView(getActivityContext());
			currentUrl = getStartUrl();
			webView.loadUrl(getStartUrl(), getApiClient().getHeaders());
		}

	}

	protected void applyPageTitle() {
		getTitleBar().setTitle(pageTitle, R.color.globalTxtWhite);
	}

	public static String setCurrentUrl(BaseWebActivity activity, String currentUrl) {
		activity.currentUrl = currentUrl;
		return currentUrl;
	}

	public static Handler getMainHandler(BaseWebActivity activity) {
		return activity.mainHandler;
	}

	public static ProgressCheckTask getJsHandler(BaseWebActivity activity) {
		return activity.jsHandler;
	}

	public static ResultHandler getResultHandler(BaseWebActivity activity) {
		return activity.resultHandler;
	}

	@Override
	public void onFinish() {
		// Shows a single-button dialog with the relogin text, and PickContactListener receives the
		// confirm.
		MessageDialog dialog = new ConfirmDialogBuilder(BaseWebActivity.this)
				.setContent(getString(R.string.relogin)).setLonely(true).build();
		dialog.setLonelyConfirmText(getString(R.string.confirm));
		dialog.setListener(new PickContactListener(this));
		dialog.show();
	}

	public static LoadingDialog2 getLoadingDialog(BaseWebActivity activity) {
		return activity.loadingDialog;
	}
}
