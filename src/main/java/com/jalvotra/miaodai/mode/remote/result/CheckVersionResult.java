/*
 * Plain holder of a version-check answer: status, package url and version info, all in public
 * fields.
 */
package com.jalvotra.miaodai.mode.remote.result;

/**
 * <br/>类描述:检查更新结果，url 为新版本安装包地址
 */
public class CheckVersionResult implements IResult {
    public ResponseStatus status;
    public String url;
    public VersionInfo versionInfo;

    @Override
    public ResponseStatus getResponseStatus() {
        return status;
    }
}
