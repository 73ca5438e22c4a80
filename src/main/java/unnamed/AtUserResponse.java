/*
 * Turns a JSON response into a list of AtUser objects. parse delegates to parseAtUsers, which
 * reads the atlist array and returns a fresh AtUserResponse holding the result, leaving the
 * receiver unchanged.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AtUserResponse implements JsonParsable {
    private ArrayList<AtUser> atUsers;

    @Override
    public JsonParsable parse(JSONObject response) {
        return parseAtUsers(response);
    }

    public ArrayList<AtUser> getAtUsers() {
        return atUsers;
    }

    public AtUserResponse() {
    }

    public AtUserResponse(ArrayList<AtUser> atUsers) {
        this.atUsers = atUsers;
    }

    /**
     * A missing atlist yields an empty list. An element that throws while being read or built is
     * logged and skipped, so the rest still load.
     */
    public AtUserResponse parseAtUsers(JSONObject response) {
        ArrayList<AtUser> list = new ArrayList<AtUser>();
        JSONArray jsonArray = response.optJSONArray("atlist");
        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                AtUser atUser = new AtUser(jsonObject);
                list.add(atUser);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new AtUserResponse(list);
    }

}
