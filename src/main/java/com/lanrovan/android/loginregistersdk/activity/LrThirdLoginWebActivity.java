/*
 * Hosts a third-party login page in a web view. hideActionBar reads the requested type from the
 * intent. Only type 1 is supported: it sets the title and loginType, which getStartUrl then turns
 * into the login URL. setupWebView installs the chrome and page clients, and the page client
 * reaches the text handler through getBridge. When authorization finishes, the callback simply
 * closes the activity.
 */
package com.lanrovan.android.loginregistersdk.activity;

import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import unnamed.ApiConfig;
import unnamed.AppContext2;
import unnamed.AppEnvironment;
import unnamed.AuthorizationCallback;
import unnamed.DialogWebChromeClient;
import unnamed.JsLoginBridge;
import unnamed.PageName;
import unnamed.PageTextHandler;
import unnamed.StringResources;
import unnamed.ThirdLoginWebViewClient;
import unnamed.UserManager;

@PageName("LrThirdLoginWebActivity")
public class LrThirdLoginWebActivity extends LrBaseWebActivity implements AuthorizationCallback {

    /**
     * -1 means unsupported or not yet read. getStartUrl returns a URL only for 1 and null for
     * anything else, so initWebView has to run before the start URL is asked for.
     */
    private int loginType = -1;

    private PageTextHandler bridge;

    // accessor used by the web view client
    public static PageTextHandler getBridge(LrThirdLoginWebActivity activity) {
        return activity.bridge;
    }

    @Override
    protected void hideActionBar() {
        super.hideActionBar();
        initWebView();
    }

    private void initWebView() {
        // Defaults to 1 when the extra is missing, so an intent without it still opens the
        // supported login.
        int type = getIntent().getIntExtra("extra_type", 1);
        if (type == 1) {
            setTitle(StringResources.lr_third_tencent);
            loginType = type;
        } else {
            // Any other type leaves loginType at -1 and only shows a toast.
            AppContext2.showToast(StringResources.lr_third_nonsupport);
        }
    }

    @Override
    protected void setupWebView(WebView webView) {
        bridge = new PageTextHandler(webView);

        final String callbackProxy = "classNameBeExposedInJs";
        webView.setWebChromeClient(new DialogWebChromeClient(callbackProxy, JsLoginBridge.class, this));
        ThirdLoginWebViewClient webViewClient = new ThirdLoginWebViewClient(this, null);
        webView.setWebViewClient(webViewClient);
        // removeJavascriptInterface exists only from API 11, so these named interfaces are removed
        // from the view only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
        }
    }

    @Override
    protected String getStartUrl() {
        if (loginType == 1) {
            return buildLoginUrl("qq");
        }
        return null;
    }

    private static String buildLoginUrl(String source) {
        AppEnvironment env = AppEnvironment.getInstance();
        StringBuilder sb = new StringBuilder();
        // The origin depends on the configured API host. A host ending in the devcloud suffix
        // gives the HTTP origin on port 80, and any other host gives the HTTPS origin on 443.
        if (Uri.parse(ApiConfig.getBaseUrl()).getHost().endsWith("devcloud.example")) {
            sb.append("http://www.devcloud.example:80");
        } else {
            sb.append("https://www.portal.example:443");
        }
        // For source qq the query starts as ?source=qq&phone=1&p=<platform>&a=<version name>.
        sb.append("/thirdpart/login!doLogin.action?source=").append(source).append("&phone=1").append("&p=").append(env.getPlatform()).append("&a=")
                .append(env.getVersionName());
        String imei = env.getDeviceId();
        // The device id is added only when it is non-null and non-empty.
        if (imei != null && imei.length() > 0) {
            sb.append("&i=").append(imei);
        }
        String mid = env.getMarketCode();
        // The market code is appended even when null, which StringBuilder writes as the text null.
        sb.append("&m=").append(mid).append("&skipBinding=1");
        sb.append("&u=").append(UserManager.getInstance().getUserInfo().getUuid());
        return sb.toString();
    }

    @Override
    public void finishAuthorization() {
        finish();
    }
}
