/*
 * Keeps the parsed answer status in responseStatus, separate from status, which is the login step
 * as text. A numeric statusId and a message are kept alongside.
 */
package com.jalvotra.miaodai.mode.remote.result;

/**
 * <br/>类描述:淘宝登录结果，status 为登录进度("Error"、"PubKeyError"、"Logoned"...)
 */
public class TaobaoLoginResult implements IResult {
    public ResponseStatus responseStatus;
    public long statusId;
    public String message;
    public String status;

    @Override
    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }
}
