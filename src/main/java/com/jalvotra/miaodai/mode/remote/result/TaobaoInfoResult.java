/*
 * Plain holder of login page settings: several page addresses, a stylesheet url, and the element
 * ids of the user name and password fields.
 */
package com.jalvotra.miaodai.mode.remote.result;

/**
 * <br/>类描述:淘宝登录页面的配置信息
 */
public class TaobaoInfoResult implements IResult {
    public String alipayUrl;
    public String cssUrl;
    public String passwordId;
    public String userNameId;
    public String welcomeUrl;
    public String taobaoUrl;

    /** Only a successful answer is made into a result, so no status is kept. */
    @Override
    public ResponseStatus getResponseStatus() {
        return null;
    }
}
