/* Stand-in for the Sina Weibo Android SDK (com.sina.weibo.sdk): no Weibo app or server is reached; requests go to
 * the Weibo app by an Intent, and its answer comes back as an activity result or an Intent to the sending screen. */
package com.sina.weibo.sdk.api.share;

import android.os.Bundle;

/** A post: its text and, if any, a local picture. */
public class SendMessageToWeiboRequest {

    public String transaction;
    public String text;
    public String imagePath;

    public void toBundle(Bundle bundle) {
        bundle.putString("_weibo_transaction", transaction);
        bundle.putString("_weibo_message_text", text);
        bundle.putString("_weibo_message_image", imagePath);
    }
}
