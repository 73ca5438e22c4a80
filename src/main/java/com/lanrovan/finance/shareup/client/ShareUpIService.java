package com.lanrovan.finance.shareup.client;

/**
 * A finance service the app proxies; no method of it is called.
 */
public interface ShareUpIService {
}
