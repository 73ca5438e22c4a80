package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Describes a view placed in the grid together with its container and extra data.
 */
public class ViewHolder {
    public Object tag;
    public View view;
    public ViewGroup container;
    public boolean flag;

    private ViewHolder() {
    }

    /**
     * The GridViewAccess argument is ignored. Fields start as null and false.
     */
    public ViewHolder(GridViewAccess access) {
        this();
    }
}
