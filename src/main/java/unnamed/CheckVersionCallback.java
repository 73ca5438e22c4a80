/*
 * Handles a version-check reply. parse logs the raw body and reads the status; on success it also
 * reads the download link from "href" and version details from "data". onComplete maps the result
 * to onResult with a message.
 */
package unnamed;

import com.jalvotra.miaodai.mode.remote.result.CheckVersionResult;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CheckVersionCallback extends StatusAwareCallback {

    @Override
    public void onComplete(boolean finished, boolean success, Object result, String errorMessage) {
        onComplete(finished, success, (CheckVersionResult)result, errorMessage);
    }

    @Override
    public Object parse(byte[] data) throws IOException {
        return parseCheckVersion(data);
    }

    public CheckVersionResult parseCheckVersion(byte[] bytes) throws IOException {
        String content = new String(bytes, "UTF-8");
        Logger.e("VerisonUpdateInfo:", content);
        try {
            JSONObject json = new JSONObject(content);
            CheckVersionResult result = new CheckVersionResult();
            result.status = ResponseParser2.parseStatus(json);
            if(result.status != null && result.status.isSuccess()) {
                String url = json.optString("href");
                result.url = url;
                // org.json's getJSONObject throws JSONException when "data" is missing or not an
                // object. Such a reply therefore ends as the IOException below, not as a result
                // without versionInfo.
                JSONObject data = json.getJSONObject("data");
                if(data != null) {
                    result.versionInfo = VersionInfoParser.parseVersionInfo(data);
                }
            }

            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        throw new IOException("json构造失败");
    }

    /**
     * Unlike most callbacks here, this does not check finished. A status message equal to the
     * literal text "null" counts as absent, so the fallback applies: errorMessage if set, else the
     * fixed up-to-date text. The result is passed on in every branch, even when it is null.
     */
    public void onComplete(boolean finished, boolean success, CheckVersionResult result, String errorMessage) {
        if(success && result != null && result.status != null && result.status.isSuccess()) {
            onResult(true, null, result);
        }
        else if(result != null && result.status != null && StringUtils.isNotEmpty(result.status.msg) && !result.status.msg.equals("null")) {
            onResult(false, result.status.msg, result);
        }
        else
            onResult(false, StringUtils.isEmpty(errorMessage) ? "已是最新版本！" : errorMessage, result);
    }

    public abstract void onResult(boolean success, String message, CheckVersionResult result);

}
