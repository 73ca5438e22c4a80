package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;


/**
 * A grid of board names (bbs_forum_item). An item just added stays hidden while it is flying in
 * (setDragging(false)) and shows once the move ends (setDragging(true)).
 */
abstract class ForumItemAdapter extends BaseAdapter {
    final Context context;
    final ArrayList<ForumData> items;
    private boolean showLast = true;
    boolean changed;

    ForumItemAdapter(Context context, ArrayList<ForumData> items) {
        this.context = context;
        this.items = items;
    }

    public void addItem(ForumData item) {
        items.add(item);
        changed = true;
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        items.remove(position);
        changed = true;
    }

    public void setDragging(boolean showLast) {
        this.showLast = showLast;
    }

    public void finishDrag() {
        notifyDataSetChanged();
    }

    public boolean isChanged() {
        return changed;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(LayoutIds.bbs_forum_item, parent, false);
        TextView text = (TextView) view.findViewById(ViewIds.bbs_forum_tv);
        ForumData item = items.get(position);
        text.setText(item.forumName);
        text.setSelected(false);
        text.setEnabled(item.isMove);
        view.setVisibility(!showLast && position == items.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        return view;
    }
}
