/*
 * Handles a tap on a swipe-menu button by deleting the message at that list position; the menu and
 * button index are not checked.
 */
package unnamed;

import com.lanrovan.android.messagecentersdk.MessageFragment;
import com.lanrovan.android.messagecentersdk.model.NewsInfo;

public class SwipeMenuItemClickListener implements SwipeItemClickListener {
    final MessageFragment fragment;

    public SwipeMenuItemClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onSwipeMenuItemClick(int position, SwipeMenu leftMenu, int index) {

        NewsInfo item = MessageFragment.getAdapter(fragment).getItemAt(position);
        if (item != null) {
            fragment.messageManager.removeMessage(item.nid);
        }
        // Returns true even when there is no item at the position.
        return true;
    }
}
