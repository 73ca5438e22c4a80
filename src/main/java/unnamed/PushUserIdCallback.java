/*
 * Handles the reply to registering a push user id. The id is fixed at construction and parse keeps
 * only the reply status. onComplete saves the id in shared preferences once the server accepts it.
 */
package unnamed;

import android.content.SharedPreferences;

import com.jalvotra.miaodai.mode.remote.result.BaseResponseResult;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <br/>类描述:上传Push的用户ID结果
 */
public class PushUserIdCallback extends StatusAwareCallback {

    /**
     * Set once in the constructor and written to preferences only after a successful reply.
     */
    final String pushUserId;

    @Override
    public void onComplete(boolean finished, boolean success, Object result, String errorMessage) {
        onComplete(finished, success, (BaseResponseResult) result, errorMessage);
    }

    @Override
    public Object parse(byte[] data) throws IOException {
        return parseBaseResponse(data);
    }

    public PushUserIdCallback(String pushUserId) {
        this.pushUserId = pushUserId;
    }

    /**
     * 描述:完成请求
     */
    public void onComplete(boolean finished, boolean success, BaseResponseResult result, String errorMessage) {
        if(!finished) {
            //请求成功，并且请求合法，才认为请求真是成功。
            if(success && result != null && result.status != null && result.status.isSuccess()) {
                //记录下新上传的pushUserId
                SharedPreferences.Editor editor = AppContext.getSharedPreferences().edit();
                // This key holds the last accepted id. Each successful reply overwrites it, a
                // failure leaves it as is, and commit writes synchronously.
                editor.putString("last_submit_push_user_id", pushUserId);
                editor.commit();
            }
        }
    }

    public BaseResponseResult parseBaseResponse(byte[] bytes) throws IOException {
        String content = new String(bytes, "UTF-8");
        try {
            JSONObject json = new JSONObject(content);
            BaseResponseResult result = new BaseResponseResult();
            // Only the status is read from the body; invalid JSON ends in the IOException below.
            result.status = ResponseParser2.parseStatus(json);

            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        throw new IOException("json构造失败");
    }
}
