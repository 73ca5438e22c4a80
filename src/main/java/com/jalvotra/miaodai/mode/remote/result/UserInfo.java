/*
 * Plain account record: numeric uid, account name, email and mobile.
 */
package com.jalvotra.miaodai.mode.remote.result;

/**
 * <br/>类描述:用户信息
 */
public class UserInfo {
    public int uid;
    public String account;
    public String email;
    public String mob;
}
