/*
 * Handles the reply to a contact-list upload. parse keeps only the status from the body, and
 * onComplete calls onResult only when a status was received.
 */
package unnamed;

import com.jalvotra.miaodai.mode.remote.result.BaseResponseResult;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <br/>类描述:上传通讯录结果
 */
public abstract class ContactsPermissionCallback extends StatusAwareCallback {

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
        if(!finished) {
            // A transport failure or a reply without a status returns here without any onResult
            // call, so subclasses hear nothing in that case.
            if(!success || result == null || result.status == null)
                return;
            //请求成功，并且请求合法，才认为请求真是成功。
            if(result.status != null && result.status.isSuccess()) {
                // Past the guard, result and status are non-null. A failed status with a message
                // reports that message. A failed status with an empty message reports
                // errorMessage, or the fixed permission prompt if that is empty too.
                onResult(true, errorMessage);
            }
            else if(result != null && result.status != null && StringUtils.isNotEmpty(result.status.msg))
                onResult(false, result.status.msg);
            else
                onResult(false, StringUtils.isEmpty(errorMessage) ?
                        "请开启通讯录访问权限" : errorMessage);
        }
    }

    public BaseResponseResult parseBaseResponse(byte[] bytes) throws IOException {
        String content = new String(bytes, "UTF-8");
        Logger.e("UploadContacts:", content);
        try {
            JSONObject json = new JSONObject(content);
            BaseResponseResult result = new BaseResponseResult();
            result.status = ResponseParser2.parseStatus(json);

            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        throw new IOException("json构造失败");
    }

    /**
     * 描述:带状态的请求结果回调
     */
    protected abstract void onResult(boolean success, String message);
}
