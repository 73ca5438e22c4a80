package com.lanrovan.finance.popupwin.client;

/**
 * A finance service the app proxies; no method of it is called.
 */
public interface PopupWinIService {
}
