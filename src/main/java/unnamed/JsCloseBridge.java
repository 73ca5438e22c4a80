/*
 * Exposes two static methods callable from JavaScript. One makes a hosting WebActivity act as if
 * back were pressed. The other only records whether closing should go to the home page.
 */
package unnamed;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.jalvotra.miaodai.app.activity.WebActivity;

/**
 * H5 关闭当前页面的js接口
 */
public class JsCloseBridge
{
    /**
     * 关闭当前Activity
     */
    @JavascriptInterface
    public static void close(WebView view)
    {
        Context context = view.getContext();
        // Views hosted in any other context are ignored.
        if (context instanceof WebActivity)
        {
            WebActivity activty = (WebActivity) context;
            activty.onBackPressed();
        }
    }

    /**
     * action为"a"（忽略大小写）时标记关闭到主页
     */
    @JavascriptInterface
    public static void close(WebView view, String action)
    {
        // A null action gives false because the literal is the receiver.
        WebActivity.setIsCloseHome("a".equalsIgnoreCase(action));

    }
}
