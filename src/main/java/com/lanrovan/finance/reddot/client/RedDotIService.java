package com.lanrovan.finance.reddot.client;

/**
 * A finance service the app proxies; no method of it is called.
 */
public interface RedDotIService {
}
