/*
 * Lets any result type expose its parsed status through one method.
 */
package com.jalvotra.miaodai.mode.remote.result;

/**
 * <br/>类描述:带状态的请求结果
 */
public interface IResult {
    ResponseStatus getResponseStatus();
}
