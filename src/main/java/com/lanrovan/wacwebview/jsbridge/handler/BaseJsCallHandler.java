/*
 * Receives JSON messages from page script through a WebView bridge and turns each one into a
 * reflective call on this object or a subclass. handle parses a message into an action name and a
 * params object. triggerAction then looks the name up in a map that searchMethod builds once, from
 * every public method taking exactly (JSONObject, JsCallback), and invokes that method with the
 * callback so it can answer the page. The same lazily built map, and the JSON list of names built
 * with it, back isSupport and getActionList. Subclasses must supply the window-specific actions
 * declared abstract at the end.
 */
package com.lanrovan.wacwebview.jsbridge.handler;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppEnvironment;
import unnamed.ErrorHandler;
import unnamed.ExtendedErrorHandler;
import unnamed.JsCallHandlerWrapper;
import unnamed.JsCallback;
import unnamed.JsHandler2;
import unnamed.LinkLauncher;
import unnamed.LinkRouter;
import unnamed.Logger;

/**
 * Any public method a subclass adds with the parameter types (JSONObject, JsCallback) becomes
 * callable from script by its name, with no registration step; the built-in actions below follow
 * the same rule.
 */
public abstract class BaseJsCallHandler implements JsHandler2 {

    public static final String TAG = BaseJsCallHandler.class.getSimpleName();
    // JS 数据格式
    private static final String ACTION = "action";
    private static final String DATA = "params";

    protected WebView mWebView;
    protected Context mContext;
    /**
     * JSON array text of all action names, filled together with mMethodMap by searchMethod; it
     * stays null until the first lookup.
     */
    private String mSupportMethods;
    /**
     * Maps an action name to its method; it is built on first use and then reused, and there is no
     * locking around that lazy build.
     */
    private Map<String, Method> mMethodMap;

    /**
     * webView must not be null, since its context is read here at once.
     */
    public BaseJsCallHandler(WebView webView) {
        this.mWebView = webView;
        this.mContext = mWebView.getContext();
    }

    @Override
    public void handle(String data, JsCallback callBack) {
        if (mWebView == null || mContext == null) {
            return;
        }
        // The raw message text is logged as received.
        Logger.debug(TAG, "Received message from javascript: " + data);
        // A null or empty message is dropped without any callback.
        if (!TextUtils.isEmpty(data)) {
            // 解析 json 数据
            JSONObject json;
            try {
                json = new JSONObject(data);
            } catch (Exception e) {
                Logger.error(TAG, "js data formatter is not correct, please check");
                // Malformed text falls back to an empty object, so optString yields "" and
                // triggerAction stops at its empty-name check instead of throwing.
                json = new JSONObject();
            }
            String action = json.optString(ACTION);
            // optJSONObject gives null when "params" is missing or is not an object, and the
            // action method then receives that null.
            JSONObject param = json.optJSONObject(DATA);

            triggerAction(action, param, callBack);
        }
    }

    /**
     * 触发 Js 对应的 Action
     *
     * @param actionName 为方法名
     * @param param      为 jsonObject
     */
    private void triggerAction(String actionName, JSONObject param, JsCallback callBack) {
        if (TextUtils.isEmpty(actionName)) {
            Logger.debug(TAG, "empty action name");
            return;
        }
        try {
            // searchMethod builds the map on the first call; the lookup matches the exact name and
            // case, so "IsLogin" is not found.
            Method method = searchMethod().get(actionName);
            if (method != null) {
                // invoke is called on this, so subclass overrides run; an exception thrown inside
                // the action is caught below, and the callback is then never called for that
                // message.
                method.invoke(this, param, callBack);
            } else {
                Logger.error(TAG, "no such method: " + actionName);
            }
        } catch (Exception e) {
            // Only the action name is logged; the exception itself is dropped.
            Logger.error(TAG, "invoke method: " + actionName + " failed");
        }
    }

    /**
     * searchMethod fills mSupportMethods as a side effect, which is why its return value is
     * ignored here.
     */
    private String getSupportMethods() {
        if (mSupportMethods == null) {
            searchMethod();
        }
        return mSupportMethods;
    }

    private Map<String, Method> searchMethod() {
        if (mMethodMap == null) {
            mMethodMap = new HashMap<>();
            JSONArray array = new JSONArray();
            // getMethods returns public methods only, inherited ones included, so the abstract
            // actions are found through the subclass implementations and non-public methods are
            // never exposed.
            Method[] methods = this.getClass().getMethods();
            for (Method method : methods) {
                Class<?>[] params = method.getParameterTypes();
                // The match uses exact class identity, so a method declared with a JSONObject
                // subtype, or with the two parameters swapped, is not registered.
                if (params != null && params.length == 2 && params[0] == JSONObject.class && params[1] == JsCallback.class) {
                    mMethodMap.put(method.getName(), method);
                    array.put(method.getName());
                }
            }
            // The text looks like ["isLogin","doLogin",...]; the order follows getMethods, which
            // the runtime does not fix.
            mSupportMethods = array.toString();
        }
        return mMethodMap;
    }

    /**
     * 是否支持某方法
     *
     * @param parameter 方法名: {"method": ...}
     * 通过 callBack 返回 "true" 或 "false"
     */
    public void isSupport(JSONObject parameter, JsCallback callBack) {
        // optString gives "" when "method" is absent, and "" is never a key, so the answer is then
        // "false".
        String method = parameter.optString("method");

        // Reads mMethodMap directly; triggerAction has already built it before dispatching here.
        Method methodExisted = mMethodMap.get(method);
        if (methodExisted == null) {
            callBack.onCallback("false");
        } else {
            callBack.onCallback("true");
        }
    }

    /**
     * 获取支持的方法列表
     */
    public void getActionList(JSONObject parameter, JsCallback callBack) {
        // Answers with the whole JSON array text as a single string.
        callBack.onCallback(getSupportMethods());
    }

    /**
     * token 失效，交给错误处理
     */
    public void tokenFailed(JSONObject parameter, JsCallback callBack) {
        // The code stays -1 unless "code" parses as an int: {"code":"401"} gives 401, while
        // {"code":"abc"} or a missing key gives text that parseInt rejects.
        int code = -1;
        try {
            code = Integer.parseInt(parameter.optString("code"));
        } catch (NumberFormatException e) {
            // ignore decode error
        }
        String errorMessage = parameter.optString("error");
        ErrorHandler handler = AppEnvironment.getInstance().getErrorHandler();
        // An ExtendedErrorHandler also receives this handler wrapped in a JsCallHandlerWrapper,
        // and a plain ErrorHandler gets only the code and message; the callback is not answered in
        // either case.
        if (handler instanceof ExtendedErrorHandler) {
            ((ExtendedErrorHandler) handler).onErrorWithData(code, errorMessage, new JsCallHandlerWrapper(this));
        } else {
            handler.onError(code, errorMessage);
        }
    }

    /**
     * 执行登录操作
     */
    public void doLogin(JSONObject parameter, JsCallback callBack) {
        // Opens a fixed login link through LinkLauncher and never answers the callback.
        LinkLauncher.openLink(mContext, "lanrovan://login", null);
    }

    /**
     * 判断是否登录
     */
    public void isLogin(JSONObject parameter, JsCallback callBack) {
        // Replies "true" only when both the stored user token and the app key are non-empty, and
        // "false" otherwise.
        callBack.onCallback(Boolean.toString(!TextUtils.isEmpty(AppEnvironment.getInstance().getConfig().getUserToken())
                && !TextUtils.isEmpty(AppEnvironment.getInstance().getConfig().getAppKey())));
    }

    /**
     * 判断是否支持原生页面
     */
    public void isSupportNativePage(JSONObject parameter, JsCallback callBack) {
        String urlString = parameter.optString("url");
        // Only asks LinkRouter whether it can handle the url; a missing "url" becomes "" and is
        // passed on as it is.
        callBack.onCallback(Boolean.toString(LinkRouter.canHandle(urlString)));
    }

    /**
     * 跳转到对应的原生页面
     */
    public void callNativePage(JSONObject parameter, JsCallback callBack) {
        String urlString = parameter.optString("url");
        // No canHandle check is made here first, so an unknown url goes straight to LinkLauncher.
        LinkLauncher.openLink(mContext, urlString, null);
    }

    /**
     * 关闭自己
     */
    public abstract void closeWebView(JSONObject parameter, JsCallback callBack);

    /**
     * 定义导航右边的按钮
     */
    public abstract void customClientNavButton(JSONObject parameter, JsCallback callBack);

    /**
     * 将返回按钮变为关闭按钮
     */
    public abstract void transformBackToClose(JSONObject parameter, JsCallback callBack);

    /**
     * 打开新的 webview
     */
    public abstract void openNewWebView(JSONObject parameter, JsCallback callBack);
}
