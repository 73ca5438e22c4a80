/*
 * Status code and message of an answer. isSuccess accepts only the code 1.
 */
package com.jalvotra.miaodai.mode.remote.result;

/**
 * <br/>类描述:接口返回的状态。status 1 为成功，-1 为登录失效。
 */
public class ResponseStatus {
    public int status;
    public String msg;

    public boolean isSuccess() {
        return status == 1;
    }
}
