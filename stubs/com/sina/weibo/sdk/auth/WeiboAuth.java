/* Stand-in for the Sina Weibo Android SDK (com.sina.weibo.sdk): no Weibo app or server is reached; requests go to
 * the Weibo app by an Intent, and its answer comes back as an activity result or an Intent to the sending screen. */
package com.sina.weibo.sdk.auth;

import android.content.Context;

/** The app's key, redirect URL and scope for an authorisation. */
public class WeiboAuth {

    public final Context context;
    public final String appKey;
    public final String redirectUrl;
    public final String scope;

    public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
        this.context = context;
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}
