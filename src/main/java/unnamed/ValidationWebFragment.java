/*
 * Loads a page URL taken from the fragment arguments and handles one action from that page.
 * onCreate picks the URL and isPageReady loads it. shouldOverrideUrl catches an action link on the
 * app's own scheme and starts account binding for a result. onActivityResult then syncs cookies
 * into the web view and reports the outcome to the page through callbackFinish.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.jalvotra.miaodai.app.activity.BindTbActivity_;
import com.jalvotra.miaodai.vo.ValidationParameter;
import com.jalvotra.miaodai.vo.ValidationTab;

/**
 * 提交材料的web页面
 */
public class ValidationWebFragment extends BaseWebFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle param = getArguments();
        if (param != null) {
            ValidationParameter vParam =  (ValidationParameter) param.getSerializable("validation_type");
            if (vParam != null) {
                // Every tab of type "2" overwrites validationUrl, so the last such tab wins; with
                // no such tab the URL stays null and isPageReady returns false.
                for (ValidationTab tab : vParam.getTabs()) {
                    if ("2".equals(tab.getType())) {
                        String url = tab.getUrl();
                        Uri u = Uri.parse(url);
                        String host = u.getHost();
                        // A tab URL with no host, such as a bare path, is prefixed with the app
                        // base URL; a full URL that has a host is used unchanged.
                        if (StringUtils.isEmpty(host)) {
                            validationUrl = AppContext.getBaseUrl() + url;
                        } else {
                            validationUrl = url;
                        }
                    }
                }
            }
        }

    }

    /**
     * The initializer runs at construction, before onCreate, so it does not undo the value chosen
     * there.
     */
    private String validationUrl = null;

    @Override
    public boolean isPageReady()
    {
        // A null or empty URL means the page is reported as not ready and nothing loads.
        if (!StringUtils.isEmpty(validationUrl)) {
            webView.loadUrl(validationUrl);
            return true;
        }
        return false;
    }

    @Override
    protected boolean shouldOverrideUrl(WebView webView, String url)
    {
        boolean result = true;
        Uri uri = Uri.parse(url);
        // Links on the app's own scheme are handled here; every other scheme is passed to the
        // parent.
        if ("caimikuaidai".equals(uri.getScheme()))
        {
            // Links on that scheme with another host, and actions other than taobaoLogon, return
            // true and do nothing.
            if ("action".equals(uri.getHost()))
            {
                String actionName = uri.getQueryParameter("name");
                uri.getQueryParameter("data");
                // 缺少name参数时按未知动作处理
                switch (actionName == null ? "" : actionName)
                {
                    case "taobaoLogon":
                        // When no account is logged in, the link is still consumed with no action.
                        if (AppContext.getManagerCenter().getAccountManager().isLoggedIn())
                        {
                            String aid = uri.getQueryParameter("aid");
                            if (!StringUtils.isEmpty(aid))
                            {
                                Intent intent = AppUtil.newIntent(getActivity(), BindTbActivity_.class);
                                intent.putExtra("taobaoAid", aid);
                                // Request code 1003 marks the binding request, but
                                // onActivityResult checks only the result code.
                                startActivityForResult(intent, 1003);
                            }
                            else
                            {
                                // A missing or empty aid returns false, unlike the other paths on
                                // the app's scheme.
                                return false;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        else
        {
            result = super.shouldOverrideUrl(webView, url);
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches sync cookies before callbackFinish, so the page is told the result only
        // after the web view has the cookies; any request code reaches here, and other result
        // codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            //绑定淘宝成功,需同步web中的cookies
            CookieUtil.syncCookiesToWebView(getActivity());
            callbackFinish("taobaoLogon", true, null);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            CookieUtil.syncCookiesToWebView(getActivity());
            callbackFinish("taobaoLogon", false, null);
        }

    }
}
