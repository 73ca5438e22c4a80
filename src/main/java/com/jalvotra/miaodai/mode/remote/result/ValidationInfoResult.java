/*
 * Pairs an answer status with the kind of ValidationParameter that parseValidationInfo returns.
 */
package com.jalvotra.miaodai.mode.remote.result;

import com.jalvotra.miaodai.vo.ValidationParameter;

/**
 * <br/>类描述:认证资料信息结果
 */
public class ValidationInfoResult implements IResult {
    public ResponseStatus status;
    public ValidationParameter parameter;

    @Override
    public ResponseStatus getResponseStatus() {
        return status;
    }
}
