/*
 * Removes three named JavaScript interfaces from a WebView so its pages can no longer reach them;
 * a null WebView is ignored.
 */
package unnamed;

import android.webkit.WebView;

public final class WebViewSecurity {

    /*
     * 清除告诉browser开放的JS外部交互接口
     */
    public static void removeUnsafeJsInterfaces(final WebView webView) {
        if (webView != null) {
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
        }
    }

}
