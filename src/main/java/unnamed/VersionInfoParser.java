/*
 * Reads only versionNumber from the JSON; a missing key yields null, and data must not be null.
 */
package unnamed;

import com.jalvotra.miaodai.mode.remote.result.VersionInfo;

import org.json.JSONObject;

/**
 * <br/>类描述:解析新版本信息
 */
public class VersionInfoParser {

    public static VersionInfo parseVersionInfo(JSONObject data) {
        VersionInfo info = new VersionInfo();
        info.versionNumber = data.optString("versionNumber", null);
        return info;
    }
}
