/*
 * A WebView that carries a ClickActionHandler, so code holding only the view can reach it;
 * WvBaseWebFragment sets the handler and the JavaScript interface class reads it to deliver page
 * messages.
 */
package com.lanrovan.wacwebview;

import android.content.Context;
import android.webkit.WebView;

import unnamed.ClickActionHandler;

public class JsBridgeWebView extends WebView {

    private ClickActionHandler jsBridge;

    public JsBridgeWebView(Context context) {
        super(context);
    }

    /**
     * 设置jsBridge对象
     *
     * @param jsBridge JsBridge对象
     */
    public void setJsBridge(ClickActionHandler jsBridge) {
        this.jsBridge = jsBridge;
    }

    public ClickActionHandler getJsBridge() {
        return jsBridge;
    }
}
