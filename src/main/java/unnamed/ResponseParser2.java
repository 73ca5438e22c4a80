/*
 * Copies the known keys of JSON objects into ResponseStatus and UserInfo.
 */
package unnamed;

import com.jalvotra.miaodai.mode.remote.result.ResponseStatus;
import com.jalvotra.miaodai.mode.remote.result.UserInfo;

import org.json.JSONObject;

/**
 * <br/>类描述:解析接口返回的状态和用户信息
 */
public class ResponseParser2 {

    /**
     * The argument must not be null; only absent keys are tolerated.
     */
    public static ResponseStatus parseStatus(JSONObject json) {
        ResponseStatus status = new ResponseStatus();
        // A missing status gives 0 and a missing msg gives null. The same holds for uid and the
        // string fields of parseUserInfo.
        status.status = json.optInt("status");
        status.msg = json.optString("msg", null);
        return status;
    }

    public static UserInfo parseUserInfo(JSONObject data) {
        UserInfo userInfo = new UserInfo();
        userInfo.uid = data.optInt("uid");
        userInfo.account = data.optString("account", null);
        userInfo.email = data.optString("email", null);
        userInfo.mob = data.optString("mob", null);
        return userInfo;
    }
}
