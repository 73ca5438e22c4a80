/*
 * Holds only the new version's number, kept as text.
 */
package com.jalvotra.miaodai.mode.remote.result;

/**
 * <br/>类描述:新版本信息
 */
public class VersionInfo {
    public String versionNumber;
}
