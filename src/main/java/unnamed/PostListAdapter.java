/*
 * Turns a list of SubjectData into rows for a subject list with three levels. A row's level
 * decides which indent placeholders show and the title color, and only second-level rows accept
 * clicks. Row views are recycled through a ViewHolder2 kept as the view's tag, so the view lookups
 * run once per inflated row.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;

public class PostListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<SubjectData> items;
    private int itemLayoutId;
    private int highlightPosition;
    private LayoutInflater inflater;

    public PostListAdapter(Context context, int itemLayoutId, ArrayList<SubjectData> items, int selectedPosition) {
        this.context = context;
        this.items = items;
        this.highlightPosition = selectedPosition;
        this.itemLayoutId = itemLayoutId;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows show.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        SubjectData data = (SubjectData) this.getItem(position);
        // Only second-level rows are clickable; first-level rows, deeper rows and rows with no
        // data stay disabled.
        return data != null && data.isSecondLevel;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        if (convertView == null) {
            // With a null parent, the layout params of the item layout's root are not applied.
            convertView = inflater.inflate(itemLayoutId, null);
            holder = new ViewHolder2();
            holder.firstPlaceHolder = convertView.findViewById(ViewIds.firPlaceHolder);
            holder.secondPlaceHolder = convertView.findViewById(ViewIds.secPlaceHolder);
            holder.titleView = (TextView) convertView.findViewById(ViewIds.listitem1);
            holder.checkBox = (CheckBox) convertView.findViewById(ViewIds.checkbox);
            // The holder is kept on the view so a recycled convertView skips the lookups above.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        // The item is assumed non-null here; a null entry would fail at the level check.
        SubjectData item = (SubjectData) getItem(position);

        Resources resources = context.getResources();

        // First-level rows act as headers, with no indent and a light gray title.
        if (item.isFirstLevel) {
            holder.firstPlaceHolder.setVisibility(View.GONE);
            holder.secondPlaceHolder.setVisibility(View.GONE);
            holder.titleView.setText(item.subjectName);
            holder.titleView.setTextColor(resources.getColor(BbsColors.bbs_lightGray));
        } else if (item.isSecondLevel) {
            holder.firstPlaceHolder.setVisibility(View.GONE);
            holder.secondPlaceHolder.setVisibility(View.VISIBLE);
            holder.titleView.setText(item.subjectName);
            holder.titleView.setTextColor(resources.getColor(BbsColors.bbs_darkGray));
        } else {
            holder.firstPlaceHolder.setVisibility(View.VISIBLE);
            holder.secondPlaceHolder.setVisibility(View.VISIBLE);
            holder.titleView.setText(String.format(resources.getString(StringIds.bbsSubjectItem), item.subjectName));
            holder.titleView.setTextColor(resources.getColor(BbsColors.bbs_darkGray));
        }

        // The checkbox is hidden on every row, whatever its level.
        holder.checkBox.setVisibility(View.GONE);

        return convertView;
    }
}
