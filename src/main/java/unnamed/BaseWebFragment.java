/*
 * Shows web pages in a WebView placed under the action bar and tracks their loading state.
 * onContentViewCreated attaches a BaseWebViewClient, applies the WebView settings and sets up the
 * action bar. That client then writes currentUrl, pageLoading and netErrorShown, and posts
 * ProgressRunnable and TimeoutRunnable on the Handler made in onCreate, so onCreate must run
 * before any page starts. Pages and scripts load with the API service's request headers.
 * Subclasses supply isPageReady and may override the page hooks and shouldOverrideUrl.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.jalvotra.miaodai.R;

public abstract class BaseWebFragment extends ActionBarFragment implements View.OnClickListener {

    private LoadingDialog2 progressDialog;

    /**
     * Error overlay that the client shows on a load error and hides again when a later load
     * finishes without one.
     */
    View netErrorView = null;
    protected WebView webView;
    private View webContentView = null;
    private Button reloadButton = null;
    String currentUrl;

    private boolean netErrorTipEnabled = true;
    private boolean backMenuEnabled = false;

    boolean pageLoading = false;
    Handler handler;
    private final int progressDelayMs = 1000;
    private final int timeoutMs = 20 * 1000;
    /**
     * Set when the client reports a load error, so the finishing callback leaves the error overlay
     * visible; reload clears it before loading again.
     */
    boolean netErrorShown = false;
    /**
     * Each runnable is a single instance reused for every page, so one removeCallbacks call in the
     * client cancels every pending post of it.
     */
    TimeoutRunnable timeoutRunnable = new TimeoutRunnable(this);
    ProgressRunnable progressRunnable = new ProgressRunnable(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate on the main thread, so the delayed loading runnables run on the UI
        // thread where they touch the dialog.
        handler = new Handler();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_web, parent, false);
        netErrorView = view.findViewById(R.id.view_net_error);
        webView = (WebView) view.findViewById(R.id.base_web_webview);
        webContentView = view.findViewById(R.id.layout_web_content);
        reloadButton = (Button) netErrorView.findViewById(R.id.base_web_error_net_reload_btn);
        return view;
    }

    @Override
    protected void onContentViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onContentViewCreated(view, savedInstanceState);

        reloadButton.setOnClickListener(this);
        initWebViewClient();
        configureWebSettings();
        ensureInitialized();

        // Runs after the title bar exists, because ActionBarFragment creates it before calling
        // this hook.
        updateActionBar();
    }

    protected void updateActionBar() {
        // With the back menu on, the left item shows the white left indicator and the menu is
        // hidden; otherwise only the left item is hidden.
        if (backMenuEnabled) {
            getActionBarHelper().onTitleStyle(R.id.backMenu, 0, R.drawable.action_bar_indicator_left_white);
            getActionBarHelper().onMenuVisible(false);
        } else {
            getActionBarHelper().onLeftVisible(false);
        }
    }

    // 查询页面是否就绪，结果暂未使用
    private void ensureInitialized() {
        if (isPageReady()) {
        }
    }

    public abstract boolean isPageReady();

    // 构建web客户端，用于向网页展示的实例提供支持，如：接受页面加载状态的回调
    private void initWebViewClient() {
        BaseWebViewClient webViewClient = new BaseWebViewClient(this);
        webView.setWebViewClient(webViewClient);
    }

    @SuppressLint("SetJavaScriptEnabled")
    // webView基本设置
    private void configureWebSettings() {
        // 获得webView基本设置
        final WebSettings webSettings = webView.getSettings();
        webSettings.setGeolocationEnabled(true);
        // 是否允许执行js脚本
        webSettings.setJavaScriptEnabled(true);
        // 是否缩放
        webSettings.setBuiltInZoomControls(true);

        // 是否允许加载网络图片
        webSettings.setBlockNetworkImage(false);
        // 是否支持缩放
        webSettings.setSupportZoom(true);
        // 是否支持宽视图，窄视图按比例放大
        webSettings.setUseWideViewPort(true);

        /* HIGH, NORMAL, LOW */
        // 设置网页渲染等级，越高渲染速度越快
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 是否允许自动打开新界面
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 是否支持链接缓存
        webSettings.setAppCacheEnabled(true);
        // 是否启用DomStorage的API
        webSettings.setDomStorageEnabled(true);
        // 是否启用数据库
        webSettings.setDatabaseEnabled(true);
        // 是否允许访问文件数据
        webSettings.setAllowFileAccess(true);
        // 缓存模式：正常情况使用默认模式；没网络情况只从缓存获取；不使用缓存；如果缓存过期也使用，没过期使用缓存数据，无缓存就联网请求
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 可扩展的user-agent
        webSettings.setUserAgentString(webSettings.getUserAgentString() + buildUserAgent());
        // 设置页面的文本大小
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // 不显示缩放控件
            webSettings.setDisplayZoomControls(false);
            // 移除3个api接口防攻击
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 启用第三方cookie
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
    }

    /**
     * Builds the suffix added to the default user agent: space-separated name/value tokens with
     * the app version name, the fixed platform number 64, wifi or 3g depending on the connection
     * type, and the market channel. Any connection type other than Wi-Fi reports 3g.
     */
    private String buildUserAgent() {
        StringBuilder sb = new StringBuilder();
        sb.append(" lanrovan").append("/").append(AppUtil.getVersionName())
                .append(" ").append("platform").append("/").append(64)
                .append(" ").append("net").append("/")
                .append(NetworkUtil.getConnectionType(getActivity()) == ConnectivityManager.TYPE_WIFI ? "wifi" : "3g")
                .append(" ").append("mc").append("/").append(AppContext.getMarketChannel());
        return sb.toString();
    }

    public void reload() {
        // Does nothing once the WebView is gone. Clearing netErrorShown first lets the finishing
        // callback hide the error overlay if this load succeeds.
        if (webView != null) {
            netErrorShown = false;
            // 加载页面
            webView.loadUrl(currentUrl, getApiService().getHeaders());
        }
    }

    protected boolean shouldOverrideUrl(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if ("lanrovan".equals(uri.getScheme())) {
            String command = uri.getHost();
            switch (command) {
                case "close":
                case "share":
                    return true;
                default:
                    break;
            }
        }

        if (uri.isHierarchical() && "1".equalsIgnoreCase(uri.getQueryParameter("popup"))) {
            onPopupUrl(url);
        } else {
            return false;
        }

        return true;
    }

    private void onPopupUrl(String url) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_web_error_net_reload_btn:
                reload();
                break;
        }
    }

    public void onPageStarted(String url) {
    }

    /**
     * Creates the dialog once and reuses it for later pages. While the activity is finishing, it
     * drops the dialog instead of showing one.
     */
    final void showLoading() {
        if (getActivity().isFinishing()) {
            progressDialog = null;
            return;
        }
        if (progressDialog == null) {
            progressDialog = new LoadingDialog2(getActivity());
            progressDialog.setMessage(getString(R.string.dig_main_content));
            progressDialog.setMessageVisible(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setIndeterminateIcon(getResources().getDrawable(R.drawable.progress_colorful_anim));
        }
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * While the activity is finishing, the dialog reference is dropped rather than dismissed.
     */
    final void hideLoading() {
        if (progressDialog != null) {
            if (getActivity().isFinishing()) {
                progressDialog = null;
                return;
            }
            if (progressDialog != null || progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    public void onPageLoaded(String url) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
    }

    //执行一段js脚本
    private void evaluateScript(String script) {
        // Cookies are synced before loading, and the javascript: URL goes through loadUrl with the
        // API headers, just like a page load.
        if (webView != null) {
            // 同步cookie
            CookieUtil.syncCookiesToWebView(getActivity());
            // 为服务器添加httphead的web页面
            webView.loadUrl(script, getApiService().getHeaders());
        }
    }

    protected void callbackFinish(final String action, final boolean success, final String result) {
        evaluateScript("javascript:try{window.onActionFinish('" + escapeJsString(String.valueOf(action)) + "',"
                + java.lang.Boolean.toString(success) + ",'"
                + escapeJsString(StringUtils.nullToEmpty(result))
                + "');}catch(e){}");
    }

    // 转义为js单引号字符串内容
    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '%' || c < 0x20 || c == 0x2028 || c == 0x2029) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
