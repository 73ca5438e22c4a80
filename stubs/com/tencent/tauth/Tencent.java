/* Stand-in for the Tencent QQ open SDK (com.tencent.tauth / com.tencent.connect): no QQ app or server is reached;
 * a request goes to the QQ app by an Intent from AssistActivity, and its answer comes back to AssistActivity. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.connect.common.AssistActivity;

public class Tencent {

    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final String ACTION_LOGIN = "com.tencent.tauth.LOGIN";
    public static final String ACTION_SHARE_TO_QQ = "com.tencent.tauth.SHARE_TO_QQ";
    public static final String ACTION_SHARE_TO_QZONE = "com.tencent.tauth.SHARE_TO_QZONE";
    public static final String KEY_APP_ID = "appid";
    public static final String KEY_SCOPE = "scope";
    public static final String KEY_TITLE = "title";
    public static final String KEY_SUMMARY = "summary";
    public static final String KEY_TARGET_URL = "targetUrl";
    public static final String KEY_IMAGE_LOCAL_URL = "imageLocalUrl";
    /** Answer of the QQ app: "ret" (0 = done), "msg", and "response" (JSON text). */
    public static final String KEY_RET = "ret";
    public static final String KEY_MSG = "msg";
    public static final String KEY_RESPONSE = "response";

    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context.getApplicationContext();
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public String getAppId() {
        return appId;
    }

    public boolean isQQInstalled() {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        Bundle params = new Bundle();
        params.putString(KEY_SCOPE, scope);
        return request(activity, ACTION_LOGIN, params, listener);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        request(activity, ACTION_SHARE_TO_QQ, params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        request(activity, ACTION_SHARE_TO_QZONE, params, listener);
    }

    private int request(Activity activity, String action, Bundle params, IUiListener listener) {
        // When QQ is missing, this stub reports an error with code -1, whereas the real SDK's
        // login falls back to a web login page.
        if (!isQQInstalled()) {
            listener.onError(new UiError(-1, "QQ is not installed", null));
            return -1;
        }
        Intent request = new Intent(action).setPackage(QQ_PACKAGE).putExtras(params)
                .putExtra(KEY_APP_ID, appId);
        AssistActivity.start(activity, request, listener);
        return 0;
    }
}
