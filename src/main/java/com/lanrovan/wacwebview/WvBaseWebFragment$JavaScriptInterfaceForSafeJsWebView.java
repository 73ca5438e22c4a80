/*
 * Static entry points that receive the calling WebView as their first argument; the class object
 * is passed to FinanceWebChromeClient in WvBaseWebFragment.initWebView. Each one routes a page
 * request either to the hosting WvWebViewActivity or to the ClickActionHandler attached to a
 * JsBridgeWebView.
 */
package com.lanrovan.wacwebview;

import android.webkit.WebView;

import unnamed.JsMessage;

/**
 * 供JS调用的native方法集合
 */
public class WvBaseWebFragment$JavaScriptInterfaceForSafeJsWebView {

    // JS调用回传数据在Intent中的键
    public static final String DATA_JS_CALL = "data_js_call";

    /**
     * 关闭发送
     *
     * @param data     WebView
     */
    public static void close(WebView data, String canGoBak) {
        if (data.getContext() instanceof WvWebViewActivity) {
            WvWebViewActivity activity = (WvWebViewActivity) data
                    .getContext();
            // Only "a", in any letter case, turns the flag on; any other value, null included,
            // turns it off.
            activity.setBackToClose("a".equalsIgnoreCase(canGoBak));
        }
    }

    /**
     * 消息处理，统一消息分发
     *
     * @param data        WebView
     * @param json     指令
     * @param callbackId 消息处理的回调id
     */
    public static void handleMessageFromJs(WebView data, String json,
                                           String callbackId, String type, String tag, String app) {

        // The message is dropped when the view is not a JsBridgeWebView or its bridge was never
        // set, which is the case when initWebView returned early for lack of network.
        if (data instanceof JsBridgeWebView
                && ((JsBridgeWebView) data).getJsBridge() != null) {
            ((JsBridgeWebView) data).getJsBridge().handleMessage(
                    new JsMessage(json, callbackId, type, tag, app));
        }
    }

}
