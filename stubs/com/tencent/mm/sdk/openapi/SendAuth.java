/* Stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi, old package layout): no WeChat app or server is
 * reached; requests go to the WeChat app by an Intent and its answer comes back in the Intent given to handleIntent. */
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

public final class SendAuth {

    public static final int TYPE = 1;

    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return TYPE;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString("_wxapi_sendauth_req_scope", scope);
            bundle.putString("_wxapi_sendauth_req_state", state);
        }
    }

    /** The authorisation code WeChat grants the app. */
    public static class Resp extends BaseResp {
        public String code;
        public String state;

        @Override
        public int getType() {
            return TYPE;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString("_wxapi_sendauth_resp_code", code);
            bundle.putString("_wxapi_sendauth_resp_state", state);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            code = bundle.getString("_wxapi_sendauth_resp_code");
            state = bundle.getString("_wxapi_sendauth_resp_state");
        }
    }
}
