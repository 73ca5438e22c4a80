/*
 * One asynchronous call taking a phone, a verify token and a code, answering with a Boolean.
 */
package com.lanrovan.finance.user.client;

import com.lanrovan.idl.client.Callback;

/**
 * The finance user: binds a phone to the pay account.
 */
public interface UserIService {

    void wacAccountBindMobile(String phone, String verifyToken, String code, Callback<Boolean> callback);
}
