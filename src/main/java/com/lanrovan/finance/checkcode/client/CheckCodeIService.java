/*
 * Asynchronous call for a phone number; its Boolean outcome arrives through the callback.
 */
package com.lanrovan.finance.checkcode.client;

import com.lanrovan.idl.client.Callback;

/**
 * Sends SMS check codes.
 */
public interface CheckCodeIService {

    void sendCheckCode(String phone, Callback<Boolean> callback);
}
