/* Stand-in for the Sina Weibo Android SDK (com.sina.weibo.sdk): no Weibo app or server is reached; requests go to
 * the Weibo app by an Intent, and its answer comes back as an activity result or an Intent to the sending screen. */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class WeiboShareSDK {

    public static final String WEIBO_PACKAGE = "com.sina.weibo";
    public static final String ACTION_SHARE = "com.sina.weibo.sdk.action.SHARE";

    public static IWeiboShareAPI createWeiboAPI(final Context context, final String appKey) {
        return new IWeiboShareAPI() {

            @Override
            public boolean isWeiboAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean registerApp() {
                // In this stub registering only checks that Weibo is installed, whereas the real
                // registerApp also announces the app key to the Weibo app.
                return isWeiboAppInstalled();
            }

            @Override
            public boolean sendRequest(Activity activity, SendMessageToWeiboRequest request) {
                if (!isWeiboAppInstalled()) {
                    return false;
                }
                Bundle bundle = new Bundle();
                request.toBundle(bundle);
                try {
                    activity.startActivity(new Intent(ACTION_SHARE).setPackage(WEIBO_PACKAGE).putExtras(bundle)
                            .putExtra("appKey", appKey).putExtra("packagename", activity.getPackageName())
                            .putExtra("activity", activity.getClass().getName()));
                    return true;
                } catch (ActivityNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
                Bundle extras = intent == null ? null : intent.getExtras();
                if (extras == null || !extras.containsKey("_weibo_resp_errcode")) {
                    return false;
                }
                BaseResponse response = new BaseResponse();
                response.fromBundle(extras);
                handler.onResponse(response);
                return true;
            }
        };
    }
}
