/*
 * Handles the reply to an upload of stored user action logs. parse keeps only the status, and
 * onComplete clears the local action-log table once the server accepts the upload. No result is
 * passed on to any listener.
 */
package unnamed;

import com.jalvotra.miaodai.mode.remote.result.BaseResponseResult;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <br/>类描述:上传用户行为日志结果
 */
public class ContactsUploadCallback extends StatusAwareCallback {

    @Override
    public void onComplete(boolean finished, boolean success, Object result, String errorMessage) {
        onComplete(finished, success, (BaseResponseResult) result, errorMessage);
    }

    @Override
    public Object parse(byte[] data) throws IOException {
        return parseBaseResponse(data);
    }

    /**
     * 描述:完成请求
     */
    public void onComplete(boolean finished, boolean success, BaseResponseResult result, String errorMessage) {
        // Only a transport success with a successful status deletes the rows. On any other outcome
        // the logs stay in the database.
        if(!finished) {
            //请求成功，并且请求合法，才认为请求真是成功。
            if(success && result != null && result.status != null && result.status.isSuccess()) {
                //上报成功，就把本地的行为日志删除
                AppContext.getActionLogHelper().getDaoSession().getDBeanUserActionLogDao().deleteAll();
            }
        }
    }

    public BaseResponseResult parseBaseResponse(byte[] bytes) throws IOException {
        String content = new String(bytes, "UTF-8");
        try {
            JSONObject json = new JSONObject(content);
            BaseResponseResult result = new BaseResponseResult();
            // The status is the only field filled in; invalid JSON ends in the IOException below.
            result.status = ResponseParser2.parseStatus(json);

            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        throw new IOException("json构造失败");
    }
}
