/*
 * parse turns the raw body into a ValidationInfoResult, and onComplete turns that result or the
 * error into one onValidationFinished call that subclasses implement.
 */
package unnamed;

import com.jalvotra.miaodai.mode.helper.ResponseParser;
import com.jalvotra.miaodai.mode.remote.result.ValidationInfoResult;
import com.jalvotra.miaodai.vo.ValidationParameter;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <br/>类描述:认证资料信息的结果。成功时把 data 缓存到 "Validation_" + type，下次先显示缓存。
 */
public abstract class ValidationHandler extends StatusAwareCallback<ValidationInfoResult> {

    private final String type;

    public ValidationHandler(String type) {
        this.type = type;
    }

    @Override
    public ValidationInfoResult parse(byte[] data) throws IOException {
        try {
            // The body is decoded as UTF-8; malformed JSON becomes an IOException carrying the
            // JSONException.
            JSONObject json = new JSONObject(new String(data, "utf-8"));
            ValidationInfoResult result = new ValidationInfoResult();
            result.status = ResponseParser2.parseStatus(json);
            JSONObject info = json.optJSONObject("data");
            // Cached only when the status is success and data is an object; a failed status leaves
            // the last cache in place.
            if (result.status.isSuccess() && info != null) {
                result.parameter = ResponseParser.parseValidationInfo(info);
                AppContext.getSharedPreferences().edit().putString("Validation_" + type, info.toString()).commit();
            }
            return result;
        } catch (JSONException e) {
            throw new IOException("json构造失败", e);
        }
    }

    @Override
    public void onComplete(boolean finished, boolean success, ValidationInfoResult result, String errorMessage) {
        // When finished is true nothing is reported.
        if (!finished) {
            // Message order: success with a parameter passes the status msg; otherwise a non-empty
            // status msg is used; otherwise errorMessage, or 未知错误！ if that is empty. E.g. success
            // without a data object has a null parameter and reports failure with the status msg.
            if (success && result != null && result.parameter != null) {
                onValidationFinished(true, result.parameter, result.status.msg);
            } else if (result != null && result.status != null && StringUtils.isNotEmpty(result.status.msg)) {
                onValidationFinished(false, null, result.status.msg);
            } else {
                onValidationFinished(false, null, StringUtils.isEmpty(errorMessage) ? "未知错误！" : errorMessage);
            }
        }
    }

    protected abstract void onValidationFinished(boolean success, ValidationParameter parameter, String message);
}
