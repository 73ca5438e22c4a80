/*
 * Result that carries only the parsed status, for answers whose data is not kept.
 */
package com.jalvotra.miaodai.mode.remote.result;

/**
 * <br/>类描述:只带状态的返回结果
 */
public class BaseResponseResult implements IResult {
    public ResponseStatus status;

    @Override
    public ResponseStatus getResponseStatus() {
        return status;
    }
}
