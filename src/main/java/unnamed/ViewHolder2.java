/*
 * Holds the row views PostListAdapter looks up once per inflated list row.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

class ViewHolder2 {
    View firstPlaceHolder;
    View secondPlaceHolder;
    TextView titleView;
    CheckBox checkBox;
}
