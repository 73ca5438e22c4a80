package com.jalvotra.miaodai.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalvotra.miaodai.app.activity.WebActivity;

import unnamed.AccountBridge;
import unnamed.AppContext;
import unnamed.AppUtil;

/**
 * What the app gives the message center of itself (handed over in JalvotraApplication.onCreate):
 * the user's session, device facts, and its web page for links the message center does not open.
 */
public class MessageCenterHost implements AccountBridge {

    private final Context context;

    public MessageCenterHost(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public String getAppId() {
        return context.getPackageName();
    }

    @Override
    public String getChannel() {
        return AppContext.getMarketChannel();
    }

    /** The app holds no message center secret. */
    @Override
    public String getSecret() {
        return null;
    }

    @Override
    public String getAccessToken() {
        return AppContext.getSession().getUserToken();
    }

    @Override
    public String getUserId() {
        return AppContext.getSession().isLoggedIn() ? String.valueOf(AppContext.getSession().getUid()) : null;
    }

    @Override
    public String getUuid() {
        return AppContext.getMachineCode();
    }

    @Override
    public String getAppVersion() {
        return AppUtil.getVersionName();
    }

    @Override
    public String getPlatform() {
        return AppContext.getPlatform();
    }

    @Override
    public Intent buildIntent(Activity activity, String authUrl) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("pushOpenUrl", authUrl);
        return intent;
    }

    @Override
    public void onResult(int resultCode, String data) {
    }
}
