/*
 * Gives AtNameRowAdapter the user names of a search result list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.RequestQueue;

import java.util.ArrayList;
import java.util.List;

/** The users found by a search. */
public class SearchResultAdapter extends AtNameRowAdapter {
    private final ArrayList<SearchUser> users;

    /**
     * The context must be an Activity because it is cast. The list is kept by reference.
     */
    public SearchResultAdapter(Context context, ArrayList<SearchUser> users, RequestQueue queue) {
        super((Activity) context);
        this.users = users;
    }

    @Override
    List<String> names() {
        // Rebuilt on every call, with one name per user in list order, so changes to the list show
        // on the next call.
        ArrayList<String> names = new ArrayList<String>();
        for (SearchUser user : users) {
            names.add(user.getUserName());
        }
        return names;
    }
}
