/*
 * Holds one user search result read from a JSON object. Missing keys become empty strings, and the
 * object must not be null because the constructor reads it directly.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

public class SearchUser implements Serializable {

    private String userName = "";
    private String avatar = "";
    private String code = "";
    private String userType = "";

    public SearchUser(JSONObject jsonData) {
        userName = jsonData.optString("userName");
        avatar = jsonData.optString("avatar");
        code = jsonData.optString("code");
        userType = jsonData.optString("userType");
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCode() {
        return code;
    }
}
