/*
 * Reads one mentionable user from a JSON object into final fields. It is Serializable, so it can
 * travel in an Intent or Bundle.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A user one can mention: on tab 1 (users) or 2 (my choice), of type 1 (user) or 2 (chosen). */
public class AtUser implements Serializable {
    private final String userName;
    private final String code;
    private final String avatar;
    private final int tab;
    private final int type;

    public AtUser(JSONObject json) {
        // optString returns an empty string when a key is missing, so these fields are never null.
        userName = json.optString("userName");
        code = json.optString("code");
        avatar = json.optString("avatar");
        // A missing or non-numeric tab or type falls back to 1.
        tab = json.optInt("tab", 1);
        type = json.optInt("type", 1);
    }

    public String getUserName() {
        return userName;
    }

    public String getCode() {
        return code;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getTab() {
        return tab;
    }

    public int getType() {
        return type;
    }
}
