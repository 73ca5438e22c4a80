/*
 * Keeps the owning ActionBarHelper2 and its context together with an item list. One is created per
 * helper in that helper's constructor.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ActionBarItemHolder {
    private ActionBarHelper2 actionBar;
    private Context context;
    private List<Object> items = new ArrayList<Object>();

    public ActionBarItemHolder(ActionBarHelper2 actionBar, Context context) {
        this.context = context;
        this.actionBar = actionBar;
    }
}
