package com.lanrovan.finance.toprecomm.client;

/**
 * A finance service the app proxies; no method of it is called.
 */
public interface WacbaoTopProIService {
}
