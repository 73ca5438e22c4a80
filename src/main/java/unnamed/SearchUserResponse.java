package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The list of users read from the "searchlist" array.
 */
public class SearchUserResponse implements JsonParsable {
    private ArrayList<SearchUser> users;

    @Override
    public JsonParsable parse(JSONObject response) {
        return parseUsers(response);
    }

    public ArrayList<SearchUser> getUsers() {
        return users;
    }

    public SearchUserResponse() {
    }

    public SearchUserResponse(ArrayList<SearchUser> users) {
        this.users = users;
    }

    public SearchUserResponse parseUsers(JSONObject response) {
        ArrayList<SearchUser> list = new ArrayList<SearchUser>();
        JSONArray jsonArray = response.optJSONArray("searchlist");
        // Entries that throw while being read, in SearchUser or otherwise, are logged and skipped,
        // so the list can be shorter.
        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                SearchUser user = new SearchUser(jsonObject);
                list.add(user);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new SearchUserResponse(list);
    }
}
