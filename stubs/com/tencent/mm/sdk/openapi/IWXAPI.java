/* Stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi, old package layout): no WeChat app or server is
 * reached; requests go to the WeChat app by an Intent and its answer comes back in the Intent given to handleIntent. */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** False when WeChat is not installed or the request cannot be handed to it. */
    boolean sendReq(BaseReq req);

    /** Reads the answer WeChat put in the intent and hands it to the handler; false if there is none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
