/*
 * Base for replies that carry only a status. parse decodes the body into a BaseResponseResult, and
 * onComplete reduces it to onResult(success, message) for subclasses.
 */
package unnamed;

import com.jalvotra.miaodai.R;
import com.jalvotra.miaodai.mode.helper.ResponseParser;
import com.jalvotra.miaodai.mode.remote.result.BaseResponseResult;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <br/>类描述:带基本结构的回调监听器。回调结果只能是ResponseStatus结构对象或它的子类
 * <br/>并重写了解析接口
 */
public abstract class BaseResponseCallback extends StatusAwareCallback {

    @Override
    public void onComplete(boolean finished, boolean success, Object result, String errorMessage) {
        // The cast selects the BaseResponseResult overload below instead of calling this method
        // again.
        onComplete(finished, success, (BaseResponseResult)result, errorMessage);
    }

    @Override
    public Object parse(byte[] data) throws IOException {
        return parseBaseResponse(data);
    }

    /**
     * 描述:完成请求
     */
    public void onComplete(boolean finished, boolean success, BaseResponseResult result, String errorMessage) {
        // There are three outcomes. A successful, status-approved result reports success. A result
        // without a usable status message reports the transport errorMessage, or the unknown-error
        // string if that is empty. Otherwise the server's status message is reported; for example,
        // success true with a failed status whose msg is "x" gives onResult(false, "x").
        if(!finished) {
            //请求成功，并且请求合法，才认为请求真是成功。
            if(success && result != null && result.status.isSuccess())
                onResult(success, errorMessage);
            else if(result == null || result.status == null || StringUtils.isEmpty(result.status.msg)) {
                onResult(false, StringUtils.isEmpty(errorMessage) ? AppUtil.getStringById(R.string.errUnknown) : errorMessage);
            }
            else
                onResult(false, result.status.msg);
        }
    }

    public BaseResponseResult parseBaseResponse(byte[] data) throws IOException {
        JSONObject json = null;
        String _json = new String(data, "utf-8");
        try {
            // A body that is not valid JSON leaves json null, and that null is still passed to
            // ResponseParser.parseBaseResponse.
            json = new JSONObject(_json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseResponseResult result = ResponseParser.parseBaseResponse(json);
        return result;
    }

    /**
     * 描述:带状态的请求结果回调
     */
    public abstract void onResult(boolean success, String message);
}
