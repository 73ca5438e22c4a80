/* Stand-in for the Sina Weibo Android SDK (com.sina.weibo.sdk): no Weibo app or server is reached; requests go to
 * the Weibo app by an Intent, and its answer comes back as an activity result or an Intent to the sending screen. */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/** Single sign-on through the Weibo app: asks it for a result, which the activity hands to authorizeCallBack. */
public class SsoHandler {

    public static final String WEIBO_PACKAGE = "com.sina.weibo";
    public static final String ACTION_SSO = "com.sina.weibo.sdk.action.SSO";
    public static final int REQUEST_CODE_SSO = 32973;

    private final Activity activity;
    private final WeiboAuth auth;
    private WeiboAuthListener listener;

    public SsoHandler(Activity activity, WeiboAuth auth) {
        this.activity = activity;
        this.auth = auth;
    }

    public void authorize(WeiboAuthListener authListener) {
        listener = authListener;
        try {
            activity.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
            activity.startActivityForResult(new Intent(ACTION_SSO).setPackage(WEIBO_PACKAGE)
                    .putExtra("appKey", auth.appKey).putExtra("redirectUri", auth.redirectUrl)
                    .putExtra("scope", auth.scope).putExtra("packagename", activity.getPackageName()),
                    REQUEST_CODE_SSO);
        } catch (PackageManager.NameNotFoundException | ActivityNotFoundException e) {
            // A missing Weibo app ends in a WeiboException in this stub, whereas the real
            // SsoHandler falls back to authorising in a web page.
            listener.onWeiboException(new WeiboException("Weibo is not installed"));
        }
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SSO || listener == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onCancel();
        } else if (data.getStringExtra("error") != null) {
            listener.onWeiboException(new WeiboException(data.getStringExtra("error")));
        } else {
            listener.onComplete(data.getExtras());
        }
    }
}
