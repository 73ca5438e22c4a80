package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.lanrovan.wacwebview.jsbridge.handler.BaseJsCallHandler;

import org.json.JSONObject;

/**
 * Routes the page's messages to the call handler; an answer goes back by calling the page's
 * function named by the message's callbackId with the answer as its argument.
 */
public class ClickActionHandler {

    private final Activity activity;
    private final WebView webView;
    private final BaseJsCallHandler handler;

    public ClickActionHandler(Activity activity, WebView webView, BaseJsCallHandler handler) {
        this.activity = activity;
        this.webView = webView;
        this.handler = handler;
    }

    public void handleMessage(final JsMessage message) {
        handler.handle(message.json, new JsCallback() {
            @Override
            public void onCallback(String value) {
                callJs(message.callbackId, value);
            }
        });
    }

    /** Calls the page's function callbackId(value), if the page has one. */
    public void callJs(String callbackId, String value) {
        if (TextUtils.isEmpty(callbackId) || activity.isFinishing()) {
            return;
        }
        final String script = "javascript:(function(){var f=window[" + JSONObject.quote(callbackId) + "];if(typeof f==='function')f("
                + (value == null ? "null" : JSONObject.quote(value)) + ");})()";
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(script);
            }
        });
    }
}
