package com.lanrovan.finance.doorsetting.client;

/**
 * A finance service the app proxies; no method of it is called.
 */
public interface DoorSettingIService {
}
