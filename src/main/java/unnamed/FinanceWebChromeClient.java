/*
 * Chrome client for the SDK's web pages. It finishes the hosting Activity when the page closes its
 * window, and it logs page console output under the tag js. Ten callbacks are overridden, but the
 * other eight only delegate to JsInterfaceChromeClient, which receives the JavaScript interface
 * name and class.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;

public class FinanceWebChromeClient extends JsInterfaceChromeClient {
    /**
     * May be null; in that case, closing the window only does what the base class does.
     */
    private Activity activity;

    public FinanceWebChromeClient(Activity activity, String jsInterfaceName, Class jsInterfaceClass) {
        super(jsInterfaceName, jsInterfaceClass);
        this.activity = activity;
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onRequestFocus(WebView view) {
        super.onRequestFocus(view);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // A null message is logged as an empty string and still passed to the superclass, whose
        // return value is used.
        LogUtils.d("js", consoleMessage == null ? "" : consoleMessage.message());
        return super.onConsoleMessage(consoleMessage);
    }
}
