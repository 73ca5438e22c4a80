package com.lanrovan.finance.startpage.client;

/**
 * A finance service the app proxies; no method of it is called.
 */
public interface StartPageIService {
}
