/*
 * Forwards clicks on action bar views to an item listener. The clicked view's tag is read as an
 * ActionBarItem and handed to the listener's onItemClick.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

public class ActionBarClickHandler implements View.OnClickListener {
    private ActionBarHelper2 actionBar;
    private ActionBarItemListener listener;
    private Context context;

    private SparseArray<ActionBarItem> tagItems = new SparseArray<ActionBarItem>();

    public ActionBarClickHandler(ActionBarHelper2 actionBar, Context context) {
        this.context = context;
        this.actionBar = actionBar;
    }

    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException if a tag holds another type. Views with no tag, and
        // clicks made while no listener is set, do nothing.
        ActionBarItem actionBarItem = (ActionBarItem)v.getTag();
        if (actionBarItem != null && listener != null)
        {
            listener.onItemClick(actionBarItem);
        }
    }

}
