/*
 * Handles a photo-info reply. parse builds a PhotoInfoResult through ResponseParser, and
 * onComplete reports the order value and message to onResult.
 */
package unnamed;

import com.jalvotra.miaodai.mode.helper.ResponseParser;
import com.jalvotra.miaodai.mode.remote.result.PhotoInfoResult;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <br/>类描述:获取订单信息结果
 */
public abstract class PhotoInfoCallback extends StatusAwareCallback {
    @Override
    public void onComplete(boolean finished, boolean success, Object result, String errorMessage) {
        onComplete(finished, success, (PhotoInfoResult)result, errorMessage);
    }

    @Override
    public Object parse(byte[] data) throws IOException {
        return parsePhotoInfo(data);
    }

    /**
     * 描述:完成请求
     */
    public void onComplete(boolean finished, boolean success, PhotoInfoResult result, String errorMessage) {
        // With transport success, a successful status reports the order, and a null result still
        // counts as success with no order. A failed status reports its message, then errorMessage,
        // then the fixed unknown-error text. Without transport success, the status message is used
        // when present, else the same fallback; for example, success true with a null result gives
        // onResult(true, null, null).
        if(!finished) {
            if(success) {
                if(result != null && result.getResponseStatus().isSuccess()) {
                    onResult(true, result.getOrder(), result.getResponseStatus().msg);
                }
                else if(result == null)
                    onResult(true, null, null);
                else
                    onResult(false, null, StringUtils.isNotEmpty(result.getResponseStatus().msg) ? result.getResponseStatus().msg : (StringUtils.isEmpty(errorMessage) ? "未知错误！" : errorMessage));
            }
            else if(result != null && StringUtils.isNotEmpty(result.getResponseStatus().msg))
                onResult(false, null, result.getResponseStatus().msg);
            else
                onResult(false, null, StringUtils.isEmpty(errorMessage) ? "未知错误！" : errorMessage);
        }

    }

    public PhotoInfoResult parsePhotoInfo(byte[] data) throws IOException {
        JSONObject json = null;
        String _json = new String(data, "utf-8");
        try {
            json = new JSONObject(_json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When the body is not valid JSON, json is still null here, and that null goes on to the
        // parser.
        return ResponseParser.parsePhotoInfoResponse(json);
    }



    /**
     * 描述:带状态的请求结果回调
     */
    public abstract void onResult(boolean success, Integer order, String message);
}
