/* Stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi, old package layout): no WeChat app or server is
 * reached; requests go to the WeChat app by an Intent and its answer comes back in the Intent given to handleIntent. */
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class WXAPIFactory {

    /** Package of the WeChat app and the action it is asked to carry out a request with. */
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String ACTION_REQUEST = "com.tencent.mm.sdk.openapi.REQUEST";
    public static final String EXTRA_APP_ID = "_wxapi_appid";
    public static final String EXTRA_APP_PACKAGE = "_wxapi_app_package";

    /**
     * checkSignature is ignored in this stub, whereas the real WeChat SDK uses it to verify the
     * installed WeChat app's signature before sending anything.
     */
    public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {
            private String registered;

            @Override
            public boolean registerApp(String id) {
                registered = id;
                return isWXAppInstalled();
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (req == null || !isWXAppInstalled()) {
                    return false;
                }
                Bundle bundle = new Bundle();
                req.toBundle(bundle);
                Intent intent = new Intent(ACTION_REQUEST).setPackage(WECHAT_PACKAGE).putExtras(bundle)
                        .putExtra(EXTRA_APP_ID, registered != null ? registered : appId)
                        .putExtra(EXTRA_APP_PACKAGE, context.getPackageName())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                Bundle extras = intent == null ? null : intent.getExtras();
                if (extras == null || !extras.containsKey(BaseResp.KEY_TYPE)) {
                    return false;
                }
                // Only responses reach the handler here and onReq is never called, unlike the real
                // SDK, whose handleIntent also passes requests from WeChat to onReq.
                BaseResp resp = extras.getInt(BaseResp.KEY_TYPE) == SendAuth.TYPE
                        ? new SendAuth.Resp() : new SendMessageToWX.Resp();
                resp.fromBundle(extras);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
