/*
 * Pairs an answer status with a user record and a flag. userInfo is null until it is set.
 */
package com.jalvotra.miaodai.mode.remote.result;

/**
 * <br/>类描述:用户信息返回结果，checkEmail 表示邮箱是否已绑定
 */
public class UserInfoResult implements IResult {
    public ResponseStatus status;
    public UserInfo userInfo;
    public boolean checkEmail;

    @Override
    public ResponseStatus getResponseStatus() {
        return status;
    }
}
