/*
 * Handles a reply that carries user details. On success, parse reads the "data" object into user
 * info and saves it through the database helper. onComplete saves it again through the user
 * manager before calling onResult.
 */
package unnamed;

import com.jalvotra.miaodai.mode.remote.result.UserInfoResult;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <br/>类描述:用户信息返回结果
 */
public abstract class UserInfoCallback extends StatusAwareCallback {

    @Override
    public void onComplete(boolean finished, boolean success, Object result, String errorMessage) {
        onComplete(finished, success, (UserInfoResult)result, errorMessage);
    }

    @Override
    public Object parse(byte[] data) throws IOException {
        return parseUserInfo(data);
    }

    public UserInfoResult parseUserInfo(byte[] bytes) throws IOException {
        String content = new String(bytes, "UTF-8");

        try {
            JSONObject json = new JSONObject(content);
            UserInfoResult result = new UserInfoResult();
            result.status = ResponseParser2.parseStatus(json);
            if(result.status != null && result.status.isSuccess()) {
                // getJSONObject throws JSONException when "data" is missing, which ends in the
                // IOException below instead of a result without user info.
                JSONObject data = json.getJSONObject("data");
                if(data != null) {
                    result.userInfo = ResponseParser2.parseUserInfo(data);
                    // The record is written here, during parsing, before onComplete decides the
                    // outcome.
                    AppContext.getDatabaseHelper().getDaoSession().getUserInfoDao().insertOrReplace(result.userInfo);
                }
            }

            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        throw new IOException("json构造失败");
    }

    public void onComplete(boolean finished, boolean success, UserInfoResult result, String errorMessage) {
        // This does not check finished. Success also needs userInfo to be present. Otherwise it
        // reports the status message, then errorMessage, then the fixed email-binding error text.
        if(success && result != null && result.status != null && result.status.isSuccess() &&
                result.userInfo != null) {
            //在服务器操作成功后存储用户信息
            AppContext.getUserManager().getUserInfoDao().insertOrReplace(result.userInfo);
            onResult(true, null);
        }
        else if(result != null && result.status != null && StringUtils.isNotEmpty(result.status.msg)) {
            onResult(false, result.status.msg);
        }
        else
            onResult(false, StringUtils.isEmpty(errorMessage) ? "绑定邮箱时发生未知错误！" : errorMessage);
    }

    public abstract void onResult(boolean success, String message);

}
