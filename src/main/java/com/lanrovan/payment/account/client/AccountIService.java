package com.lanrovan.payment.account.client;

/**
 * A payment service the app proxies; no method of it is called.
 */
public interface AccountIService {
}
