/*
 * Holds a user's profile read from a JSON object: name and link strings, an unread message count,
 * a copper value and a signed flag. It has no setters, so a new object is needed to change it.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

public class UserInfo3 implements Serializable {

    private String userId;
    private String userName;
    private String profileUrl;
    private String avatarUrl;
    private String duibaUrl;
    private int newPmCount;
    private int copper;
    private boolean isSigned;

    public UserInfo3() {
    }

    /**
     * A null argument leaves the strings null and the numbers 0, the same as the no-argument
     * constructor. With an object, missing keys give empty strings and 0.
     */
    public UserInfo3(JSONObject jsonData) {
        if (jsonData != null) {
            userId = jsonData.optString("uid", "");
            userName = jsonData.optString("username", "");
            // A username spelled null in any letter case, such as NULL, is cleared to an empty
            // string.
            if ("null".equalsIgnoreCase(userName)) {
                userName = "";
            }
            profileUrl = jsonData.optString("url", "");
            avatarUrl = jsonData.optString("avatar", "");
            duibaUrl = jsonData.optString("duibaurl", "");
            newPmCount = jsonData.optInt("newpm", 0);
            copper = jsonData.optInt("copper", 0);
            // isSigned is true only for the value 1.
            isSigned = jsonData.optInt("isSigned", 0) == 1;
        }
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "uid='" + userId + '\'' +
                ", username='" + userName + '\'' +
                ", url='" + profileUrl + '\'' +
                ", avatar='" + avatarUrl + '\'' +
                ", newpm=" + newPmCount +
                ", copper=" + copper +
                ", isSigned=" + isSigned +
                '}';
    }

    public boolean hasNewPm() {
        return newPmCount > 0;
    }

    public String getUserName() {
        return userName;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getNewPmCount() {
        return newPmCount;
    }

    public int getCopper() {
        return copper;
    }

    public String getDuibaUrl() {
        return duibaUrl;
    }

    public boolean isSigned() {
        return isSigned;
    }
}
