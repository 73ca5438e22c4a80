/* Stand-in for the Sina Weibo Android SDK (com.sina.weibo.sdk): no Weibo app or server is reached; requests go to
 * the Weibo app by an Intent, and its answer comes back as an activity result or an Intent to the sending screen. */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

public interface IWeiboShareAPI {

    boolean isWeiboAppInstalled();

    boolean registerApp();

    /** The Weibo app answers by starting the sending activity again with the response. */
    boolean sendRequest(Activity activity, SendMessageToWeiboRequest request);

    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);
}
