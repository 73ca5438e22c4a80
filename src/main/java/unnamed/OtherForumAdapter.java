/*
 * Adds no behavior to ForumItemAdapter and shows whatever items it is given, without filtering
 * them.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;


/** The boards the user does not keep. */
public class OtherForumAdapter extends ForumItemAdapter {

    public OtherForumAdapter(Context context, ArrayList<ForumData> items) {
        super(context, items);
    }
}
