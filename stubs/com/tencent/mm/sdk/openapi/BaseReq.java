/* Stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi, old package layout): no WeChat app or server is
 * reached; requests go to the WeChat app by an Intent and its answer comes back in the Intent given to handleIntent. */
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

public abstract class BaseReq {

    public String transaction;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("_wxapi_command_type", getType());
        bundle.putString("_wxapi_basereq_transaction", transaction);
    }
}
