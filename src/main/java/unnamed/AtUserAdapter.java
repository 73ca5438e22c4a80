/*
 * Flattens two AtUser lists into the name list that AtNameRowAdapter shows. This happens once, in
 * the constructor, so later changes to either list are not shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.RequestQueue;

import java.util.ArrayList;
import java.util.List;

/** The chosen users first, then the other users of a tab. */
public class AtUserAdapter extends AtNameRowAdapter {
    private final ArrayList<String> names = new ArrayList<String>();

    public AtUserAdapter(Context context, ArrayList<AtUser> users, ArrayList<AtUser> choices, RequestQueue queue) {
        // The context must be an Activity, or the cast throws ClassCastException.
        super((Activity) context);
        // Choices are added first, so they lead the list. A user in both lists appears twice, and
        // a null list throws.
        for (AtUser user : choices) {
            names.add(user.getUserName());
        }
        for (AtUser user : users) {
            names.add(user.getUserName());
        }
    }

    @Override
    List<String> names() {
        return names;
    }
}
