package unnamed;

import android.content.Context;

import java.util.ArrayList;


/** The user's own boards, in the order they are dragged into. */
public class DragForumAdapter extends ForumItemAdapter {

    public DragForumAdapter(Context context, ArrayList<ForumData> items) {
        super(context, items);
    }

    /** Moves the item at {@code from} to {@code to}, shifting the ones between. */
    public void moveItem(int from, int to) {
        if (from == to || from < 0 || to < 0 || from >= items.size() || to >= items.size()) {
            return;
        }
        items.add(to, items.remove(from));
        changed = true;
        notifyDataSetChanged();
    }
}
