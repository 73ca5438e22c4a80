/*
 * Handles a WeChat callback intent by reusing share state that AuthActivity or ChooseShareActivity
 * left in static fields. onCreate looks up an app key, a data object and a listener. Each is taken
 * from AuthActivity first and from ChooseShareActivity second. It then registers the key with the
 * WeChat API and passes the incoming intent to a WeiXin handler. Without a key the activity
 * finishes at once.
 */
package com.jalvotra.miaodai.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.soltabex.aidl.IWeiboData;
import com.soltabex.share.Auth.BaseWeiXinShare;
import com.soltabex.share.Auth.WeiXin;
import com.soltabex.share.activity.AuthActivity;
import com.soltabex.share.activity.ChooseShareActivity;
import com.soltabex.share.listener.ShareListener;

public class WXEntryActivity extends Activity {

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String appKey = findAppKey();
        // The key is also empty when getAppKey threw a RemoteException, because findAppKey then
        // returns null.
        if (TextUtils.isEmpty(appKey)) {
            finish();
        } else {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(this, appKey, false);
            wxapi.registerApp(appKey);
            BaseWeiXinShare auth;
            try {
                // Building or configuring the WeiXin handler can throw RemoteException; the
                // exception is only logged, and handleIntent is then skipped.
                auth = new WeiXin(this, getWeiboData());
                auth.setListener(getShareListener());
                wxapi.handleIntent(getIntent(), auth);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }
    }


    private String findAppKey() {
        String appKey = null;
        try {
            if (AuthActivity.sWeiboData != null) {
                appKey = AuthActivity.sWeiboData.getAppKey();
            } else if (ChooseShareActivity.sWeiboData != null) {
                appKey = ChooseShareActivity.sWeiboData.getAppKey();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return appKey;
    }


    private IWeiboData getWeiboData() {
        IWeiboData data = null;
        if (AuthActivity.sWeiboData != null) {
            data = AuthActivity.sWeiboData;
        } else if (ChooseShareActivity.sWeiboData != null) {
            data = ChooseShareActivity.sWeiboData;
        }


        return data;
    }


    private ShareListener getShareListener() {
        ShareListener listener = null;
        // The auth listener takes precedence over the share listener, whichever source supplied
        // the data object.
        if (AuthActivity.sAuthListener != null) {
            listener = AuthActivity.sAuthListener;
        } else if (ChooseShareActivity.sShareListener != null) {
            listener = ChooseShareActivity.sShareListener;
        }


        return listener;
    }
}
