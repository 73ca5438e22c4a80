/*
 * Hosts a web page in a WebView and decides, URL by URL, whether the page loads normally or is
 * turned into a native action. It starts from the URL in the launching intent. It runs that URL
 * through the same login, relogin and token checks that interceptUrlLoad applies later, then
 * through overrideUrl. overrideUrl handles photo capture, fund buy and redeem, app-scheme links
 * and URL signing for its own domains. Results of launched screens come back in onActivityResult
 * and are reported to the page through a wacClient_callback JavaScript call. A local broadcast can
 * switch the back key from page history to closing the screen.
 */
package com.jalvotra.financessdk.app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvotra.financessdk.app.fragment.BaseActivity;
import com.jalvotra.financessdk.data.FundData;
import com.jalvotra.financessdk.data.FundTradeData;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.UserProfilePrefs;
import unnamed.StoragePaths;
import unnamed.FileUtils;
import unnamed.AppInfo;
import unnamed.IntentFactory;
import unnamed.NetworkUtils;
import unnamed.Logger;
import unnamed.AppSchemes;
import unnamed.StringUtils;
import unnamed.RequestSigner;
import unnamed.WebJsHelper;
import unnamed.WebViewSecurity;
import unnamed.LoadingDialog;
import unnamed.SingleChoicePopup;
import android.support.v4.content.LocalBroadcastManager;
import unnamed.FinanceSdk;
import unnamed.MiscResIds;
import unnamed.ViewIds2;
import unnamed.LayoutIds2;
import unnamed.ResourceIds;
import unnamed.UrlOpener;
import unnamed.WebProgressHandler;
import unnamed.WebPictureHandler;
import unnamed.PictureSourceListener;
import unnamed.WebActionHandler;
import unnamed.WebErrorClient;
import unnamed.WebActivityTask;
import unnamed.PersonInfoAuthCallback;
import unnamed.UploadParams4;
import unnamed.PhotoUploadTask2;

/**
 * As a click listener it serves the back arrow and the load-error panel. As a download listener it
 * hands each download URL to an ACTION_VIEW intent instead of saving it.
 */
public class WebBaseActivity extends BaseActivity implements View.OnClickListener,
        DownloadListener {

    /**
     * Read in onActivityResult: while false, a cancelled fund buy or redeem closes this screen;
     * while true, the page is told status 0 instead.
     */
    public boolean isFromWebActivity = false;
    /**
     * Set by onLoginDone to the relogin flag. The next relogin URL that is checked consumes it and
     * resets it to false, so that URL is not sent to login a second time.
     */
    private boolean mLoginSuccess = false;

    /**
     * Hosts accepted by isLanrovanWebUrl, each matched exactly or as a parent domain by isHostOf.
     */
    private static final String LANROVAN_COM = "finapp.example";
    private static final String LANROVAN_YUN_COM = "finappcloud.example";
    private static final String JALVOTRA_INC_COM = "finteam.example";


    /**
     * Value of either client-nav query parameter that makes updateTitleLine hide the title bar.
     */
    private static final String HEADER_APP = "0";

    private static final String LANROVAN_CLIENT_NAV = "lanrovanClientNav";
    private static final String LANROVAN_CLIENT_NAV_2 = "wacaiclientNav";

    public static final String TITLE = "title";

    /**
     * Request code of gotoGallery; the matching result copies the picked image into mFileName and
     * then uploads it.
     */
    private static final int REQUEST_CODE_GALLERY = 107;
    public static final int SHOW_LOADING = 10;
    public static final int DISMISS_LOADING = 11;

    /**
     * Kept so onDestroy can interrupt a photo upload that is still running.
     */
    private Thread mUploadPictureThread;

    /**
     * mFileName is reserved before the camera or gallery starts. On a cancelled result, the File
     * is rebuilt from this name and deleted.
     */
    public File mFilePhoto;
    public String mFileName;

    private final static String TARGET_TYPE_TAKEPHOTO = "takephoto";// 显示相机对话框
    private WeakReference<UserProfilePrefs> mProfileUserWR;
    public String mCurrentUrl;

    /**
     * Parsed from a takephoto URL in overrideUrl. Its mode picks the picture source, and it is
     * handed to the upload task.
     */
    private UploadParams4 mTakePicParameter;
    private ValueCallback<Uri> mFileChooser;

    /**
     * The camera or gallery answer finds its photo and upload settings only through these fields,
     * so they must survive the screen being recreated while that app is open.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("file_name", mFileName);
        outState.putSerializable("take_pic_parameter", mTakePicParameter);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only the name is kept. The cancel branch of onActivityResult rebuilds mFilePhoto from
        // it.
        mFileName = savedInstanceState.getString("file_name");
        mTakePicParameter = (UploadParams4) savedInstanceState.getSerializable("take_pic_parameter");
    }

    // WebView
    public WebView mWebView;
    /**
     * Error panel shown in initWebView when no network is available; tapping it reloads the page.
     */
    public LinearLayout mllLoadingError;

    private static final String CALLBACK = "callback";

    protected static final String TEL = "tel";
    protected static final String CLOSE_URL = "finapp://close";
    /**
     * Host that, under an app scheme, makes interceptUrlLoad finish this screen.
     */
    protected static final String CLOSE_HOME = "close";


    /**
     * Intent extra key that prepareUrl reads. Both popupWebview and interceptUrlLoad set it on the
     * intents they start.
     */
    public static final String FROM_URL = "form_url";
    public Handler mLoadingHandler = new WebProgressHandler(this);
    private LoadingDialog mCustomerProgressDialog;

    //重定向URL
    public String mRedirectUrl;
    /**
     * While true, back finishes the screen instead of stepping back in page history. MyReceiver
     * sets it.
     */
    private boolean mIsCloseHome;

    private final static int RC_IMAGE_CAMERA = 106;
    private final static int RC_IMAGE_GALLERY = 108;

    /**
     * Matched as a substring anywhere in the URL, unlike NEED_LOGIN_FIELD, which must be a query
     * parameter equal to NEED_PARAMETER.
     */
    private static final String NEED_LOGIN = "needlogin";
    private static final String NEED_ZINFO_FIELD = "need_zinfo";
    private static final String NEED_LOGIN_FIELD = "need_login";
    /**
     * Matched as a substring anywhere in the URL by isReLogin.
     */
    private static final String NEED_RELOGIN = "relogin";
    private static final String TOKEN_FAILURE = "token_failure";
    private static final String NOT_NEED_PARAMETER = "0";
    private static final String NEED_PARAMETER = "1";

    private static final int SHOW_UPDATE_DIALOG = 0;
    private static final int DISMISS_UPDATE_DIALOG = 1;
    private static final int SHOW_UPDATE_SUCCESS = 2;
    private static final int SHOW_UPDATE_ERROR = 3;
    /**
     * Set when a tap on the error panel starts a reload; while it stays true, further taps do
     * nothing.
     */
    public boolean mIsReLoading = false;
    public boolean isLoadError = false;
    public boolean isLoading = false;
    /**
     * Built once in initWebView and sent with every load this class starts itself.
     */
    private HashMap<String, String> mHeaders;
    private static final int SHOW_NO_NETWORK = 4;
    protected LinearLayout mllLoading;
    public Handler mHandler = new WebPictureHandler(this);

    private static final String HEADER_RESOLUTION = "4";
    private boolean mIsFromShare;
    private static final int WEBBASE_URL_REQUEST_CODE = 0;

    private static final int RC_PERSON_INFO_AUTH = 105;

    private static final int RC_DO_BIND_PHONE = 104;

    private static final int RC_FUND_BUY = 101;
    private static final int RC_FUND_REDEEM = 102;
    /**
     * Code that the startActivity override uses, so every plain launch also ends in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_NULL = 10000;

    public static final String SHOW_TITLE_TYPE = "title_show_type";
    protected MyReceiver myReceiver = new MyReceiver(this);

    private static final String TARGET_TYPE_SHUMIBUY = "buy";//基金购买
    private static final String TARGET_TYPE_REDEEM = "normalRedeem";//产品赎回

    /**
     * Returns true when the URL was handled here, or was empty, so the WebView must not load it;
     * false lets it load. Branches are tried in order and the first match wins. For example, an
     * app-scheme URL with host close finishes the screen before any login check is reached.
     */
    public boolean interceptUrlLoad(final WebView view, String url) {
        boolean ret = true;
        if (TextUtils.isEmpty(url))
            return ret;
        Uri mUri = Uri.parse(url);

        if (AppSchemes.isAppScheme(mUri) && CLOSE_HOME.equalsIgnoreCase(mUri.getHost())) {
            finish();
        } else if (isLanrovanWebUrl(mUri) && isReLogin(mUri)) {
            if (mLoginSuccess) {
                mLoginSuccess = false;
            } else {
                login(url, true);
            }
        } else if (isNeedLogin(mUri) && !FinanceSdk.getUserService().isLoggedIn()) {
            login(url, false);
        } else if (isTokenFailure(mUri)) {
            FinanceSdk.getCardService().onTokenFailure(this);
        } else if (UrlOpener.isForumUri(mUri) && isInterceptForumUrl()) {
            Intent intent = IntentFactory.createIntent(this,
                    LanrovanForumActivity.class);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra(FROM_URL, url);
            startActivity(intent);
        } else if ("1".equalsIgnoreCase(mUri.getQueryParameter("popup"))) {
            //当有header的popup的时候 新建一个webview来显示
            popupWebview(this, mUri.toString());
        } else if (isCallBack(mUri)) {
            String function = mUri.getQueryParameter("function");
            // When no view is passed, the page URL is taken from mWebView, and that page must be
            // on an own domain.
            String pageUrl = view != null ? view.getUrl() : mWebView.getUrl();
            // only plain function names may be called, and only by our own pages
            if (function != null && function.matches("[\\w$.]+")
                    && pageUrl != null && isLanrovanWebUrl(Uri.parse(pageUrl))) {
                // Example: function=app.onToken builds
                // javascript:try{window.top.app.onToken('<token>')}catch(e){}, so any error thrown
                // in the page is swallowed.
                String callbackUrl = "javascript:try{window.top."
                        + function + "('"
                        + AppInfo.getToken() + "')}catch(e){}";
                mWebView.loadUrl(callbackUrl);
            }
        } else {
            // False only here, meaning none of the special cases matched.
            ret = false;
        }
        return ret;
    }

    protected boolean isInterceptForumUrl() {
        return true;
    }

    /**
     * Every plain launch, including popups, forum pages and downloads, goes through
     * startActivityForResult. So returning from any of them reaches onActivityResult and sends a
     * status callback to the page.
     */
    @Override
    public void startActivity(Intent intent) {
        startActivityForResult(intent, REQUEST_CODE_NULL);
    }

    protected BroadcastReceiver getBroadcastReceiver() {
        return myReceiver;
    }

    /**
     * Second interception layer, used for the first load and after person-info or phone-bind
     * results. It returns false only when the URL should load unchanged; every handled case
     * returns true.
     */
    public boolean overrideUrl(WebView view, String url) {
        boolean ret = true;
        if (TextUtils.isEmpty(url)) {
            return ret;
        }
        Uri mUri = Uri.parse(url);

        if (TARGET_TYPE_TAKEPHOTO.equalsIgnoreCase(mUri.getHost())) {
            mTakePicParameter = new UploadParams4(this, mUri);
            // Mode 1 opens the gallery, 2 the camera, and 3 a popup that asks which to use. Any
            // other mode does nothing, but true is still returned.
            if (mTakePicParameter.getMode() == 1) {
                gotoGallery();
            } else if (mTakePicParameter.getMode() == 2) {
                gotoTakePicture();
            } else if (mTakePicParameter.getMode() == 3) {
                SingleChoicePopup.showSingleChoice(this, MiscResIds.TakePicType,
                        new PictureSourceListener(this));
            }
        } else if (TARGET_TYPE_SHUMIBUY.equalsIgnoreCase(mUri.getHost())) {
            doActionFundBuy(url);
            return true;
        } else if (TARGET_TYPE_REDEEM.equalsIgnoreCase(mUri.getHost())) {
            doActionFundRedeem(url);
            return true;
        } else if (AppSchemes.isAppScheme(mUri)) {
            try {
                UrlOpener urlOpener = new UrlOpener(this, url, true, 0);
                // The opener's own result decides whether the WebView still loads the URL. If it
                // throws, an error screen opens and true is returned.
                ret = urlOpener.open();
            } catch (Exception e) {
                e.printStackTrace();
                startActivity(IntentFactory.createIntent(this,
                        PushPathErrorActivity.class));
            }
        } else {
            // A navTitle parameter updates the title even when the URL is then loaded normally.
            String actionbarTitle = getNavTitle(url);
            if (!TextUtils.isEmpty(actionbarTitle)) {
                updateNavTitle(actionbarTitle);
            }
            // Only own-domain URLs that need login or zinfo are signed with the token. The control
            // parameters this class reads are passed to signUrl as the names to ignore.
            if (isLanrovanWebUrl(mUri) && (isNeedZinfo(mUri) || isNeedLogin(mUri))) {
                ArrayList<String> ignore = new ArrayList<>();
                ignore.add(NEED_ZINFO_FIELD);
                ignore.add(NEED_LOGIN_FIELD);
                ignore.add(NEED_LOGIN);
                ignore.add(NEED_RELOGIN);
                ignore.add(TOKEN_FAILURE);
                String signUrl = RequestSigner.signUrl(url, ignore,
                        null, null, AppInfo.getToken());
                // The signed URL is loaded with the app headers, and true stops the unsigned
                // original from loading.
                mWebView.loadUrl(signUrl, mHeaders);
                Logger.d("visit URL", signUrl);
            } else {
                ret = false;
            }
        }
        return ret;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds2.vLeft) { // 组件返回向左点击
            onBackPressed();
        } else if (id == ViewIds2.llLoadingError) { // 错误页面点击
            if (!mIsReLoading) {
                mIsReLoading = true;
                mWebView.reload();
            }
        }
    }

    /**
     * Needs mTakePicParameter set first, as overrideUrl does. The file name is reserved before the
     * camera starts, so the RC_IMAGE_CAMERA result knows where the photo was written.
     */
    public final void gotoTakePicture() {
        mFileName = AppInfo.newPhotoFileName();
        mFilePhoto = AppInfo.getPhotoFile(mFileName);
        // 显示相机
        AppInfo.startCamera(this, mFilePhoto, RC_IMAGE_CAMERA);
        if (!TextUtils.isEmpty(mTakePicParameter.getTips())) {
            FinanceSdk.getReportService().showTip(mTakePicParameter.getTips(),
                    0,
                    mTakePicParameter.getTipSeconds());
        }

    }

    /**
     * The file is reserved here, but the gallery writes nothing to it; the result later copies the
     * chosen image into mFileName.
     */
    public final void gotoGallery() {
        // 显示相册
        mFileName = AppInfo.newPhotoFileName();
        mFilePhoto = AppInfo.getPhotoFile(mFileName);
        AppInfo.startGallery(this, REQUEST_CODE_GALLERY);
        if (!TextUtils.isEmpty(mTakePicParameter.getTips())) {
            FinanceSdk.getReportService().showTip(mTakePicParameter.getTips(),
                    0,
                    mTakePicParameter.getTipSeconds());
        }
    }

    /**
     * Own-domain URLs are signed with the token before the new screen opens. If signing throws,
     * the error is ignored and the unsigned URL opens.
     */
    private void popupWebview(Activity mContext, String url) {
        try {
            if (isLanrovanWebUrl(Uri.parse(url))) {
                url = RequestSigner.signUrl(url, null, null, null, AppInfo.getToken());
            }
        } catch (Exception e) {

        }
        Intent intent = IntentFactory.createIntent(mContext,
                WebBaseActivity.class);
        intent.putExtra(FROM_URL, url);
        startActivity(intent);
    }

    private boolean isNeedZinfo(Uri mUri) {
        return NEED_PARAMETER.equalsIgnoreCase(mUri
                .getQueryParameter(NEED_ZINFO_FIELD));
    }

    /**
     * True when need_login equals 1 in any letter case, or when needlogin appears anywhere. For
     * example, a path segment or another parameter's value containing needlogin counts.
     */
    private boolean isNeedLogin(Uri mUri) {
        return NEED_PARAMETER.equalsIgnoreCase(mUri
                .getQueryParameter(NEED_LOGIN_FIELD))
                || mUri.toString().contains(NEED_LOGIN);
    }

    private boolean isReLogin(Uri mUri) {
        return mUri.toString().contains(NEED_RELOGIN);
    }

    /**
     * Only the host is compared, ignoring case; the scheme is not checked.
     */
    private boolean isCallBack(Uri mUri) {
        boolean ret = false;
        if (mUri != null) {
            String host = mUri.getHost();
            if (!TextUtils.isEmpty(host)) {
                ret = CALLBACK.equalsIgnoreCase(host);
            }
        }
        return ret;
    }

    private boolean isTokenFailure(Uri mUri) {
        return NEED_PARAMETER.equalsIgnoreCase(mUri
                .getQueryParameter(TOKEN_FAILURE));
    }

    /**
     * In debug builds every URL that has a host is accepted. Otherwise the host must equal one of
     * the three domains or end with a dot followed by one.
     */
    public static boolean isLanrovanWebUrl(Uri uri) {
        return uri != null && uri.getHost() != null
                && (FinanceSdk.isDebugEnabled() || isHostOf(uri.getHost(), LANROVAN_COM) ||
                isHostOf(uri.getHost(), LANROVAN_YUN_COM) ||
                isHostOf(uri.getHost(), JALVOTRA_INC_COM));
    }

    /**
     * The dot is required: for domain d, m.d matches but md does not. The comparison is
     * case-sensitive.
     */
    private static boolean isHostOf(String host, String domain) {
        return host.equals(domain) || host.endsWith("." + domain);
    }

    /**
     * Splits the raw query on '&'. Each name runs up to the first '=' of its pair, is decoded, and
     * keeps its first position; duplicates collapse. Example: a=1&b&a=2 gives {a, b}. A trailing
     * '&' adds nothing. An opaque URI throws.
     */
    public Set<String> getQueryParameterNames(Uri uri) {
        if (uri.isOpaque()) {
            throw new UnsupportedOperationException("This isn't a hierarchical URI.");
        } else {
            String query = uri.getEncodedQuery();
            if (query == null) {
                return Collections.emptySet();
            } else {
                Set<String> names = new LinkedHashSet<>();
                int start = 0;

                do {
                    int next = query.indexOf('&', start);
                    int end = next == -1 ? query.length() : next;
                    // An '=' found beyond the current '&' belongs to a later pair, so the name
                    // runs to the end of its own pair.
                    int separator = query.indexOf('=', start);
                    if (separator > end || separator == -1) {
                        separator = end;
                    }

                    String name = query.substring(start, separator);
                    names.add(Uri.decode(name));
                    start = end + 1;
                } while (start < query.length());

                return Collections.unmodifiableSet(names);
            }
        }
    }

    /**
     * Either client-nav parameter equal to "0" hides the title bar. Nothing here shows it again.
     */
    private void updateTitleLine(String url) {
        Uri uri = Uri.parse(url);
        String navStatus = uri
                .getQueryParameter(LANROVAN_CLIENT_NAV);
        if (navStatus != null && HEADER_APP.equalsIgnoreCase(navStatus)) // 隐藏
            hideTitle();
        String navStatus2 = uri
                .getQueryParameter(LANROVAN_CLIENT_NAV_2);
        if (navStatus2 != null
                && HEADER_APP.equalsIgnoreCase(navStatus2)) { // 隐藏
            hideTitle();
        }
    }

    /**
     * After a login the host finished, the page that asked for it loads; a relogin page then is not
     * sent to log in once more.
     */
    public static void onLoginDone(WebBaseActivity activity, boolean isRelogin) {
        // Stores the relogin flag so the next relogin check skips login once.
        activity.mLoginSuccess = isRelogin;
        // When no URL was stored by login, nothing is loaded.
        if (!TextUtils.isEmpty(activity.mRedirectUrl)) {
            activity.mWebView.loadUrl(activity.mRedirectUrl, activity.mHeaders);
        }
    }

    /**
     * The URL is stored before login starts, so the page that asked for login can be loaded
     * afterwards.
     */
    protected void login(String url, boolean isRelogin) {
        mRedirectUrl = url;
        FinanceSdk.getCardService().login(this,
                new WebActionHandler(this, isRelogin));
    }

    protected String mUrl = "";

    /**
     * The widget path runs only the base onCreate and reads the URL. No layout, WebView settings
     * or receiver registration happen here; views can be supplied through setWebView and
     * setProgressBar.
     */
    protected void onCreate(Bundle savedInstanceState, boolean isFromWidget) {
        if (isFromWidget) {
            super.onCreate(savedInstanceState);
            mUrl = prepareUrl();
        } else {
            onCreate(savedInstanceState);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because Android rejects window
        // features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        mUrl = prepareUrl();

        // An empty URL closes the screen before any view or WebView setup.
        if (TextUtils.isEmpty(mUrl)) {
            finish();
        } else {
            initUI();
            initWebView();
            registerReceiver();
        }

    }

    /**
     * Listens only for local broadcasts of the JS action; onDestroy unregisters the same receiver.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter("lanrovan_finance_web_js_action");
        LocalBroadcastManager.getInstance(this).registerReceiver(getBroadcastReceiver(), intentFilter);
    }

    public int getLayoutResId() {
        return LayoutIds2.fin_sdk_financial_web_view;
    }

    /**
     * A missing extra becomes the empty string, which makes onCreate finish the screen.
     */
    protected String prepareUrl() {
        String url = getIntent().getStringExtra(FROM_URL);
        if (url == null) {
            url = "";
        }
        return url;
    }

    public void setIsCloseHome(boolean is) {
        mIsCloseHome = is;
    }

    protected boolean getIsCloseHome() {
        return mIsCloseHome;
    }

    /**
     * A navTitle in the URL wins over the TITLE extra. The loading, error and WebView views bound
     * here are needed by initWebView, which runs next.
     */
    public void initUI() {
        // title
        String actionbarTitle = getNavTitle(mUrl);
        String title = "";
        if (!TextUtils.isEmpty(actionbarTitle)) {
            updateNavTitle(actionbarTitle);
        } else {
            title = getIntent().getStringExtra(TITLE);
            updateTextView(ViewIds2.vTitle, title);
        }

        mllLoading = (LinearLayout) findViewById(ViewIds2.llLoading);
        mllLoadingError = (LinearLayout) findViewById(ViewIds2.llLoadingError);
        mWebView = (WebView) findViewById(ViewIds2.webView);
        mllLoadingError.setOnClickListener(this);
        findViewById(ViewIds2.vLeft).setOnClickListener(this);
    }

    /**
     * Splits on " - ". For example, "Funds - Detail" shows title "Funds" and subtitle "Detail".
     * "Funds" alone hides the subtitle, and any parts after the second are ignored.
     */
    public final void updateNavTitle(String actionbarTitle) {
        if (!TextUtils.isEmpty(actionbarTitle)) {
            String[] titleArray = actionbarTitle.split(" - ");
            updateTextView(ViewIds2.vTitle, titleArray[0]);
            if (titleArray.length > 1) {
                updateTextView(ViewIds2.vsubTitle, titleArray[1]);
            } else {
                updateTextView(ViewIds2.vsubTitle, null);
            }
        }
    }

    /**
     * Empty or null text hides the view. A view missing from the layout is skipped.
     */
    private void updateTextView(int viewId, String str) {
        TextView view = null;
        view = (TextView) findViewById(viewId);

        if (view != null) {
            view.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
            view.setText(str);
        }
    }

    private String getNavTitle(String url) {
        Uri uri = Uri.parse(url);
        String actionbarTitle = uri
                .getQueryParameter("navTitle");
        return actionbarTitle;
    }

    @Override
    public void onBackPressed() {
        if (!mIsCloseHome && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Item 0 reloads the page and item 1 closes the screen; other indexes do nothing.
     */
    public void setItemListener(int which) {
        if (which == 0) {
            mWebView.reload();
        } else if (which == 1) {
            finish();
        }
    }

    /**
     * Switches the WebView to software rendering on one device brand, from API 11 on.
     */
    protected void processHardware(WebView mWebView) {
        if (mWebView != null && "Xiaomi".equalsIgnoreCase(Build.BRAND)
                && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * The order matters: headers are built before any load, and the clients and JS-interface
     * cleanup are set before the first URL. The first URL then goes through the same relogin,
     * login and token-failure checks as interceptUrlLoad, then through overrideUrl, and only then
     * loads plainly.
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView() {
        mllLoadingError.setVisibility(NetworkUtils.isNetworkAvailable() ? View.GONE : View.VISIBLE);
        processHardware(mWebView);
        mIsFromShare = false;
        mHeaders = createHeaders();

        WebSettings settings = mWebView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        // Appends, for example, " finapp/<version> platform/<platform> net/wifi mc/<mc>" to the
        // default agent.
        settings.setUserAgentString(settings.getUserAgentString() + createUserAgent());

        WebErrorClient webErrorClient = new WebErrorClient(this);
        mWebView.setDownloadListener(this);
        mWebView.setWebChromeClient(new WebActivityTask(this, this, "web", WebJsHelper.class));
        mWebView.setWebViewClient(webErrorClient);
        WebViewSecurity.removeUnsafeJsInterfaces(mWebView);
        try {
            updateTitleLine(mUrl);

            Uri mUri = Uri.parse(mUrl);
            // Straight after a login, a relogin URL consumes the flag and nothing is loaded.
            if (isLanrovanWebUrl(mUri) && isReLogin(mUri)) {
                if (mLoginSuccess) {
                    mLoginSuccess = false;
                    return;
                }
                login(mUrl, true);
                return;
            } else if (isNeedLogin(mUri) && !FinanceSdk.getUserService().isLoggedIn()) {
                login(mUrl, false);
                return;
            } else if (isTokenFailure(mUri)) {
                FinanceSdk.getCardService().onTokenFailure(this);
                return;
            } else {
                boolean mIsOverridUrl = overrideUrl(mWebView, mUrl); // 拦截链接到这 如果成功
                if (!mIsOverridUrl) {
                    mWebView.loadUrl(mUrl, mHeaders);
                    Logger.d("visit URL", mUrl);
                }
            }
        } catch (Exception e) {
            mWebView.loadUrl(mUrl, mHeaders);
        }
    }

    private String createUserAgent() {
        StringBuffer sb = new StringBuffer();
        sb.append(" finapp/" + FinanceSdk.getUserService().getAppVersion());
        sb.append(" platform/" + FinanceSdk.getUserService().getPlatform());
        // Any network that is not Wi-Fi is reported as 3g.
        sb.append(" net/" + (NetworkUtils.isWifi() ? "wifi" : "3g"));
        sb.append(" mc/" + FinanceSdk.getUserService().getMc());
        return sb.toString();
    }

    /**
     * Takes a View visibility constant. It does nothing before the loading view is bound.
     */
    public final void showProgressInUI(int showFlag) {
        if (mllLoading != null) {
            mllLoading.setVisibility(showFlag);
        }
    }

    protected boolean isPrompt(String url) {
        return URLUtil.isDataUrl(url);
    }

    @Override
    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype, long contentLength) {
        try {
            // Any exception, for example no app that can view the URL, is ignored.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Empty hooks that subclasses can override; nothing in this class calls them.
     */
    public void onWebPageLoadFinish(WebView view, String url) {
    }

    public void onWebPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed through onBackPressed, so the close-home flag and
        // page history decide the outcome.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fund results are logged first. A non-OK result reports status 0, deletes any reserved photo
     * and returns. An OK result reports status 1 and then runs the step for its request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // "1" only when the trade screen returned RESULT_OK; any other result, including cancel,
        // logs "0".
        String result = "0";
        if (requestCode == RC_FUND_BUY) {
            if (resultCode == RESULT_OK) {
                result = "1";
            }
            FinanceSdk.getAccountService().onEvent(
                    5486, result);
            FinanceSdk.getAccountService().logEvent(
                    "btn_fund_buy_result", AppInfo.buildParams(result));
        } else if (requestCode == RC_FUND_REDEEM) {
            if (resultCode == RESULT_OK) {
                result = "1";
            }
            FinanceSdk.getAccountService().onEvent(5489, result);
            FinanceSdk.getAccountService().logEvent(
                    "btn_fund_reedem_result", AppInfo.buildParams(result));
        }
        if (resultCode != RESULT_OK) {
            // A cancelled fund trade closes this screen unless it was opened from the web
            // activity.
            if (!isFromWebActivity && (requestCode == RC_FUND_BUY || requestCode == RC_FUND_REDEEM)) {
                finish();
            } else {
                // resultFromShare already told the page, so the share flag suppresses this one
                // callback and is cleared.
                if (!mIsFromShare) {
                    mWebView.loadUrl("javascript:wacClient_callback({status:0});");
                } else {
                    mIsFromShare = false;
                }
                // On a cancelled camera or gallery pick, the reserved file is deleted if it
                // exists.
                if (requestCode == RC_IMAGE_CAMERA || requestCode == REQUEST_CODE_GALLERY) {
                    if (mFileName != null && mFileName.length() > 0) {
                        mFilePhoto = AppInfo.getPhotoFile(mFileName);
                        if (mFilePhoto != null && mFilePhoto.exists()) {
                            mFilePhoto.delete();
                        }
                    }
                }
            }
            return;
        }
        if (!mIsFromShare) {
            mWebView.loadUrl("javascript:wacClient_callback({status:1});");
        } else {
            mIsFromShare = false;
        }
        Cursor cursor = null;
        switch (requestCode) {
            case RC_FUND_BUY:
            case RC_FUND_REDEEM:

                break;
            case REQUEST_CODE_GALLERY:
                // Upload starts only when the picked image was copied into the reserved file name.
                if (AppInfo.copyImage(this, data.getData(), mFileName)) { // 图片拷贝成功
                    startUploadPictureThread();
                }
                break;
            case RC_IMAGE_CAMERA:
                // The camera wrote straight into mFilePhoto, so the upload can start at once.
                startUploadPictureThread();
                break;
            // Reads the second column of the first row as a file path. It copies that file to
            // web.jpg in the image directory and hands the source file's URI to the chooser.
            // Exceptions are ignored, and the cursor is closed in finally.
            case RC_IMAGE_GALLERY:
                if (data == null || mFileChooser == null) {
                    FinanceSdk.getReportService().showToast(getResources().getString(ResourceIds.fin_sdk_getPhotoFailed));
                    return;
                }
                try {
                    cursor = getContentResolver().query(data.getData(), null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        FileUtils.copyFile(cursor.getString(1),
                                StoragePaths.IMAGE_DIR + "web.jpg");
                        mFileChooser.onReceiveValue(Uri.fromFile(new File(cursor.getString(1))));
                    }
                } catch (Exception e) {
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                break;
            // After person-info auth or phone binding, the stored URL goes through overrideUrl
            // again, so a pending buy or redeem continues.
            case RC_PERSON_INFO_AUTH:
                overrideUrl(mWebView, mRedirectUrl);
                break;
            case RC_DO_BIND_PHONE:
                overrideUrl(mWebView, mRedirectUrl);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the share flag, so the status callback of the next onActivityResult is skipped once.
     * True is sent as 1 and false as 0.
     */
    public void resultFromShare(boolean status) {
        boolean webViewStatus = false;
        mIsFromShare = true;
        if (status) {
            webViewStatus = true;
        }
        mWebView.loadUrl("javascript:wacClient_callback({status:"
                + (webViewStatus ? 1 : 0) + "});");
    }


    /**
     * Each call starts a new thread and overwrites the reference, so onDestroy can interrupt only
     * the latest one.
     */
    private void startUploadPictureThread() {
        mUploadPictureThread = new Thread(new PhotoUploadTask2(this, mTakePicParameter));
        mUploadPictureThread.start();
    }

    private void stopUploadPictureThread() {
        if (mUploadPictureThread != null && mUploadPictureThread.isAlive()) {
            mUploadPictureThread.interrupt();
        }
    }

    /**
     * The dialog is created on first use and reused afterwards.
     */
    public final void showUpdatePictureDialog() {
        if (mCustomerProgressDialog == null) {
            mCustomerProgressDialog = new LoadingDialog(this,
                    getResources().getString(ResourceIds.fin_sdk_txtUploadPictureWait));
        }
        mCustomerProgressDialog.show();
    }

    public final void dismissUpdatePictureDialog() {
        if (mCustomerProgressDialog != null) {
            mCustomerProgressDialog.dismiss();
        }
    }

    protected HashMap<String, String> createHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("X-Appver", FinanceSdk.getUserService().getAppVersion());
        headers.put("X-Platform", FinanceSdk.getUserService().getPlatform());
        headers.put("X-Mc", FinanceSdk.getUserService().getMc());
        headers.put("X-Md", FinanceSdk.getUserService().getMd());
        headers.put("X-App", FinanceSdk.getUserService().getAppName());
        // The resolution header is always the fixed value; the other five come from the user
        // service.
        headers.put("X-Resolution", HEADER_RESOLUTION);
        return headers;
    }

    /**
     * Lets subclasses or the widget path supply their own views in place of those bound in initUI.
     */
    protected void setWebView(WebView webView) {
        mWebView = webView;
    }

    protected void setProgressBar(LinearLayout llProgress) {
        mllLoading = llProgress;
    }

    @Override
    protected void onDestroy() {
        stopUploadPictureThread();
        dismissUpdatePictureDialog();
        unregisterReceiver();
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    private void unregisterReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(getBroadcastReceiver());
    }

    protected void hideTitle() {
        findViewById(ViewIds2.title).setVisibility(View.GONE);
    }

    /**
     * Returns null when navTitle is missing or parsing throws. Otherwise it splits on " - " like
     * updateNavTitle.
     */
    public static String[] parseUrlTitle(String url) {
        String navTitle = null;
        String[] titleArray = null;
        try {
            Uri uri = Uri.parse(url);
            navTitle = uri
                    .getQueryParameter("navTitle");
            if (navTitle != null) {
                titleArray = navTitle.split(" - ");
            }
        } catch (Exception e) {
        }
        return titleArray;
    }

    /**
     * Runs only when checkFundTrade passes. It logs the login state with the fund code, then fills
     * a FundData from the query and opens the trading screen with type 1 under RC_FUND_BUY.
     */
    private void doActionFundBuy(String url) {
        if (checkFundTrade(url)) {
            try {
                Uri uri = Uri.parse(url);
                String name = uri.getQueryParameter("name");
                String code = uri.getQueryParameter("code");
                String leve = uri.getQueryParameter("leve");
                String type = uri.getQueryParameter("type");
                String purc = uri.getQueryParameter("purc");
                String chas = uri.getQueryParameter("chas");
                String tpcn = uri.getQueryParameter("tpcn");
                String buyaction = uri.getQueryParameter("buyaction");

                String result = "0";
                if (FinanceSdk.getUserService().isLoggedIn()) {
                    result = "1";
                }
                FinanceSdk.getAccountService().onEvent(
                        5485,
                        result + ";" + code);
                FinanceSdk.getAccountService().logEvent("btn_fund_buy",
                        AppInfo.buildParams(result, code));
                FundData bean = new FundData();
                bean.setName(name);
                bean.setCode(code);
                if (StringUtils.isNotEmpty(buyaction)) {
                    bean.setBuyAction(buyaction);
                } else {
                    // Without a buyaction parameter the buy action defaults to "P".
                    bean.setBuyAction("P");
                }
                // An inner try, so a setter that throws still lets the trading screen open with
                // whatever was set before it.
                try {
                    bean.setChas(chas);
                    bean.setTpcn(tpcn);
                    bean.setType(toInt(type));
                    bean.setLevel(toInt(leve));
                    bean.setPurchase(toInt(purc));
                } catch (Exception e) {
                    Logger.e(WebBaseActivity.class.getSimpleName(), "function:doActionFundBuy", e);
                }
                Intent intent = IntentFactory.createIntent(this,
                        FundTradingActivity.class);
                intent.putExtra("extra_fund", bean);
                intent.putExtra("type", 1);
                startActivityForResult(intent, RC_FUND_BUY);
            } catch (Exception e) {
                Logger.e(WebBaseActivity.class.getSimpleName(), "function:doActionFundBuy", e);
            }
        }
    }

    /**
     * Empty or non-numeric text gives 0, for example "12" gives 12 and "1.5" logs an error and
     * gives 0.
     */
    private int toInt(String value) {
        int ret = 0;
        try {
            if (!TextUtils.isEmpty(value)) {
                ret = Integer.valueOf(value);
            }
        } catch (Exception e) {
            Logger.e(WebBaseActivity.class.getSimpleName(), "toInt:", e);
        }
        return ret;
    }

    /**
     * Not logged in starts login with this URL and returns false. Logged in passes when any of the
     * three profile values is set. Otherwise it starts the person-info check with the URL, so the
     * trade can be resumed, and returns false.
     */
    private boolean checkFundTrade(String url) {
        boolean result = false;
        if (checkUserLoginStatus(url)) {
            UserProfilePrefs prefs = getProfileUser();
            if (FinanceSdk.isDebugEnabled()) {
                Logger.d(WebBaseActivity.class.getSimpleName(), "USER_PERSON_TMEP_AUTH:" + prefs.getBoolean("user_person_temp_auth", false));
                Logger.d(WebBaseActivity.class.getSimpleName(), "USER_PERSON_CHECK_IS_BIND:" + prefs.getBoolean("user_person_check_is_bind", false));
                // Debug logging reports only whether the token is set, never its value.
                Logger.d(WebBaseActivity.class.getSimpleName(), "USER_SHUMI_TOKEN:"
                        + (StringUtils.isNotEmpty(prefs.getString("user_shumi_token", null)) ? "set" : "empty"));
            }
            if (prefs.getBoolean("user_person_temp_auth", false)
                    || prefs.getBoolean("user_person_check_is_bind", false)
                    || StringUtils.isNotEmpty(prefs.getString("user_shumi_token", null))) {
                result = true;
            } else {
                checkPersonAuth(url);
            }
        }
        return result;

    }

    /**
     * The profile is cached behind a weak reference and rebuilt once it has been collected. The
     * method is synchronized, so two callers do not build it twice.
     */
    public final synchronized UserProfilePrefs getProfileUser() {
        UserProfilePrefs user = null;
        if (mProfileUserWR != null) {
            user = mProfileUserWR.get();
        }
        if (user == null) {
            user = new UserProfilePrefs(FinanceSdk.getAppContext());
            mProfileUserWR = new WeakReference<UserProfilePrefs>(user);
        }
        return user;
    }

    private boolean checkUserLoginStatus(String url) {
        boolean x = FinanceSdk.getUserService().isLoggedIn();
        if (!x) {
            login(url, false);
        }
        return x;
    }

    protected void checkPersonAuth(String url) {
        FinanceSdk.checkPersonAuth(
                new PersonInfoAuthCallback(WebBaseActivity.this, url));
    }

    /**
     * Same gate as buying. It logs the bank name, fills a FundTradeData and opens the trading
     * screen with type 2 under RC_FUND_REDEEM.
     */
    private void doActionFundRedeem(String url) {
        if (checkFundTrade(url)) {
            try {
                Uri uri = Uri.parse(url);
                String name = uri.getQueryParameter("name");
                String code = uri.getQueryParameter("code");
                String usableShare = uri.getQueryParameter("usableRemainShare");
                String bankAccount = uri.getQueryParameter("bankAccount");
                String bankName = uri.getQueryParameter("bankName");
                String mode = uri.getQueryParameter("mode");
                uri.getQueryParameter("acco");
                String tradeAccount = uri.getQueryParameter("tradeAccount");
                FinanceSdk.getAccountService().onEvent(
                        5488, bankName);
                FinanceSdk.getAccountService().logEvent("btn_fund_reedem",
                        AppInfo.buildParams(bankName));
                FundTradeData bean = new FundTradeData();
                bean.setName(name);
                bean.setCode(code);
                try {
                    // A missing or non-numeric share throws here and skips every setter after it,
                    // yet the trade screen still opens. For mode, "0" gives false and "2" gives
                    // true.
                    bean.setUsableShare(Float.valueOf(usableShare).floatValue());
                    bean.setBankAccount(bankAccount);
                    bean.setBankName(bankName);
                    bean.setMode(Integer.valueOf(mode) > 0);
                    bean.setTradeAccount(tradeAccount);
                } catch (Exception e) {
                    Logger.e(WebBaseActivity.class.getSimpleName(), "function:doActionFundRedeem", e);
                }
                Intent intent = IntentFactory.createIntent(this,
                        FundTradingActivity.class);
                intent.putExtra("extra_fund", bean);
                intent.putExtra("type", 2);
                startActivityForResult(intent, RC_FUND_REDEEM);
            } catch (Exception e) {
                Logger.e(WebBaseActivity.class.getSimpleName(), "function:doActionFundRedeem", e);
            }
        }
    }

    @Override
    protected boolean needDefaultTitle() {
        return false;
    }

    /**
     * Holds a strong reference to its activity. Only the set_close action type is handled, and a
     * missing value clears the close-home flag.
     */
    public static class MyReceiver extends BroadcastReceiver {
        final WebBaseActivity activity;

        protected MyReceiver(WebBaseActivity webBaseActivity) {
            this.activity = webBaseActivity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String actionType = intent.getStringExtra("lanrovan_finance_web_js_action_type");
            if (!TextUtils.isEmpty(actionType) && "lanrovan_finance_web_js_action_set_close".equalsIgnoreCase(actionType)) {
                boolean setValue = intent.getBooleanExtra("lanrovan_finance_web_js_action_value", false);
                activity.setIsCloseHome(setValue);
            }
        }
    }
}
