/*
 * Static helpers that act through the calling WebView: they show toasts and announce whether the
 * page may be closed. close() doesn't act on the page itself. It sends a local broadcast carrying
 * the set-close action type and a boolean to receivers registered for WEB_JS_ACTION.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.WebView;
import android.widget.Toast;

/**
 * @ClassName WebJsHelper
 * @Description 提供给js onclick调用的方法，具体接口请写上方法名以便定位
 */

public class WebJsHelper {

    public static final String INTERFACE_NAME = "web";
    /**
     * Action of the broadcast sent by close(); receivers read ACTION_TYPE to see what changed and
     * ACTION_VALUE for its value.
     */
    public static final String WEB_JS_ACTION = "lanrovan_finance_web_js_action";
    public static final String ACTION_TYPE = "lanrovan_finance_web_js_action_type";
    public static final String ACTION_VALUE = "lanrovan_finance_web_js_action_value";
    public static final String ACTION_SET_CLOSE = "lanrovan_finance_web_js_action_set_close";//是否可以关闭

    public static void toast(final WebView view, final String msg) {
        Toast.makeText(view.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void toast(final WebView view, final String msg, int duration) {
        Toast.makeText(view.getContext(), msg, duration).show();
    }

    /**
     * 页面是否可以直接关闭back
     *
     * @param view
     * @param closeHome 默认为空，传参a为可关闭，其他为不可关闭
     */
    public static void close(final WebView view, final String closeHome) {
        Logger.d("closeHome = ", closeHome);
        Context context = view.getContext();
        Intent intent = new Intent(WebJsHelper.WEB_JS_ACTION);
        intent.putExtra(WebJsHelper.ACTION_TYPE, WebJsHelper.ACTION_SET_CLOSE);
        // Case-insensitive, so "a" or "A" gives true, and anything else, including null, gives
        // false.
        intent.putExtra(WebJsHelper.ACTION_VALUE, "a".equalsIgnoreCase(closeHome));

        // A local broadcast reaches only receivers registered in this app's process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
