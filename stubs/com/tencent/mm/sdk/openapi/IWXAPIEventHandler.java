/* Stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi, old package layout): no WeChat app or server is
 * reached; requests go to the WeChat app by an Intent and its answer comes back in the Intent given to handleIntent. */
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
