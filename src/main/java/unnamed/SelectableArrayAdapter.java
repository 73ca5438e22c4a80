/*
 * Shows an array of strings as rows. Each row has a checkbox whose background marks the one
 * selected position with the selected icon and clears it on every other row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

public class SelectableArrayAdapter extends ArrayAdapter<String> {
    private Context context;
    private int itemLayoutId;
    private int selectedPosition;

    public SelectableArrayAdapter(Context context, int itemLayoutId, String[] objects, int selectedPosition) {
        super(context, itemLayoutId, objects);
        this.context = context;
        this.itemLayoutId = itemLayoutId;
        this.selectedPosition = selectedPosition;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A row is inflated only when there is no recycled view; a recycled row is rewritten
            // below.
            convertView = inflater.inflate(itemLayoutId, null);
        }

        String text = getItem(position);
        if (text != null) {
            TextView name = (TextView) convertView.findViewById(ViewIds.listitem1);
            name.setText(text);
        }

        CheckBox checkBox = (CheckBox) convertView.findViewById(ViewIds.checkbox);

        // A negative selectedPosition leaves each checkbox background as the layout or a recycled
        // row left it; with 2, row 2 gets the selected icon and every other row the transparent
        // one.
        if (selectedPosition >= 0) {
            if (selectedPosition == position) {
                checkBox.setBackgroundDrawable(context.getResources().getDrawable(BbsDrawableIds.bbs_ico_selected));
            } else {
                checkBox.setBackgroundDrawable(context.getResources().getDrawable(BbsDrawableIds.bbs_transparent));
            }
        }

        return convertView;
    }
}
