/*
 * Handles the reply to a feedback submission. parse stores only the reply status in a
 * UserInfoResult, and onComplete turns it into onResult with either success or a message.
 */
package unnamed;

import com.jalvotra.miaodai.mode.remote.result.UserInfoResult;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <br/>类描述:意见反馈结果
 */
public abstract class FeedbackCallback extends StatusAwareCallback {

    @Override
    public void onComplete(boolean finished, boolean success, Object result, String errorMessage) {
        onComplete(finished, success, (UserInfoResult)result, errorMessage);
    }

    @Override
    public Object parse(byte[] data) throws IOException {
        return parseFeedback(data);
    }

    public UserInfoResult parseFeedback(byte[] bytes) throws IOException {
        String content = new String(bytes, "UTF-8");

        try {
            JSONObject json = new JSONObject(content);
            UserInfoResult result = new UserInfoResult();
            result.status = ResponseParser2.parseStatus(json);

            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        throw new IOException("json构造失败");
    }

    /**
     * This does not check finished. Success needs both the transport flag and a successful status.
     * Otherwise it prefers the server's message, then errorMessage, then the fixed feedback-failed
     * text; for example, a transport failure with no result and message "timeout" gives
     * onResult(false, "timeout").
     */
    public void onComplete(boolean finished, boolean success, UserInfoResult result, String errorMessage) {
        if(success && result != null && result.status != null && result.status.isSuccess()) {
            onResult(true, null);
        }
        else if(result != null && result.status != null && StringUtils.isNotEmpty(result.status.msg)) {
            onResult(false, result.status.msg);
        }
        else
            onResult(false, StringUtils.isEmpty(errorMessage) ? "意见反馈失败！" : errorMessage);
    }

    public abstract void onResult(boolean success, String message);

}
