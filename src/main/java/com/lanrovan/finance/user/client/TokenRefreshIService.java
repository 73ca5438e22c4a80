package com.lanrovan.finance.user.client;

/**
 * A finance service the app proxies; no method of it is called.
 */
public interface TokenRefreshIService {
}
