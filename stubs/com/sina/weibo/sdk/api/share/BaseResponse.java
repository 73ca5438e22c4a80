/* Stand-in for the Sina Weibo Android SDK (com.sina.weibo.sdk): no Weibo app or server is reached; requests go to
 * the Weibo app by an Intent, and its answer comes back as an activity result or an Intent to the sending screen. */
package com.sina.weibo.sdk.api.share;

import android.os.Bundle;

public class BaseResponse {

    public static final int ERR_OK = 0;
    public static final int ERR_CANCEL = 1;
    public static final int ERR_FAIL = 2;

    public int errCode;
    public String errMsg;

    public void toBundle(Bundle bundle) {
        bundle.putInt("_weibo_resp_errcode", errCode);
        bundle.putString("_weibo_resp_errstr", errMsg);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("_weibo_resp_errcode");
        errMsg = bundle.getString("_weibo_resp_errstr");
    }
}
