/* Stand-in for the Sina Weibo Android SDK (com.sina.weibo.sdk): no Weibo app or server is reached; requests go to
 * the Weibo app by an Intent, and its answer comes back as an activity result or an Intent to the sending screen. */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {

    /** values: "uid", "access_token", "expires_in" (seconds), "refresh_token". */
    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
