package com.lanrovan.payment.bank.client;

/**
 * A payment service the app proxies; no method of it is called.
 */
public interface BindCardIService {
}
