package com.lanrovan.finance.product.client;

/**
 * A finance service the app proxies; no method of it is called.
 */
public interface ProductListIService {
}
