/*
 * Handles the server's reply to an activation report. parse turns the body into a ResponseStatus.
 * Once BaseCallback2.finish calls onComplete, a successful status marks activation as done in
 * shared preferences.
 */
package unnamed;

import com.jalvotra.miaodai.mode.remote.result.ResponseStatus;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <br/>类描述:激活上报结果
 */
public class ActivationCallback extends BaseCallback2 {

    @Override
    public void onComplete(boolean finished, boolean success, Object result, String errorMessage) {
        // The cast selects the ResponseStatus overload below, so this is not a recursive call. A
        // result of any other type throws ClassCastException here.
        onComplete(finished, success, (ResponseStatus) result, errorMessage);
    }

    @Override
    public Object parse(byte[] data) throws IOException {
        return parseStatus(data);
    }

    /**
     * 描述:完成请求
     */
    public void onComplete(boolean finished, boolean success, ResponseStatus status, String errorMessage) {
        if(!finished) {
            //请求成功，并且请求合法，才认为请求真是成功。
            if(success && status != null && status.isSuccess()) {
                // commit writes synchronously. A failed or rejected reply writes nothing, so the
                // flag keeps whatever value it had.
                AppContext.getSharedPreferences().edit().putBoolean("Activation", true).commit();
            }
        }
    }

    public ResponseStatus parseStatus(byte[] bytes) throws IOException {
        String content = new String(bytes, "UTF-8");
        try {
            JSONObject json = new JSONObject(content);
            ResponseStatus status = ResponseParser2.parseStatus(json);
            return status;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        throw new IOException("json构造失败");
    }
}
