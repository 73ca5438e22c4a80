/*
 * Array adapter for the popup's choice list that shows each string next to a checkbox whose
 * background marks the selected row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

public class SingleChoiceAdapter extends ArrayAdapter<String> {

    private Context context;
    private int layoutRes;
    /**
     * A negative index means no selection, and checkbox backgrounds then stay as inflated.
     */
    private int selectedIndex;

    public SingleChoiceAdapter(Context context, int layoutRes, String[] choices, int selectedIndex) {
        super(context, layoutRes, choices);
        this.context = context;
        this.layoutRes = layoutRes;
        this.selectedIndex = selectedIndex;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are inflated without a parent, so the row root's layout params are not applied;
            // recycled rows are reused as they are.
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutRes,
                    null);
        }

        String choice = getItem(position);
        if (choice != null) {
            ((TextView) convertView.findViewById(ViewIds2.listitem1)).setText(choice);
        }

        CheckBox cbChecked = (CheckBox) convertView.findViewById(ViewIds2.checkbox);
        // Both branches set a background, so a recycled row that was selected before loses its
        // mark.
        if (selectedIndex >= 0) {
            if (selectedIndex == position) {
                cbChecked.setBackgroundDrawable(context.getResources().getDrawable(DrawableIds.fin_sdk_ico_selected));
            } else {
                cbChecked.setBackgroundDrawable(context.getResources().getDrawable(
                        DrawableIds.fin_sdk_transparent));
            }

        }

        return convertView;
    }


}
