package com.lanrovan.finance.advert.client;

/**
 * A finance service the app proxies; no method of it is called.
 */
public interface WacbaoAdvertIService {
}
