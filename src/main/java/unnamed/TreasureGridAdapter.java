/*
 * Backs the service window grid with the owner fragment's treasures list, read live by position,
 * so it shows whatever the last refresh left there.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

/**
 * The service window's common-function tiles: one sw_item_treasure_chest_common_function per treasure, its icon,
 * name and description.
 */
class TreasureGridAdapter extends BaseAdapter {

    final TreasureChestFragment owner;
    private final LayoutInflater inflater;

    TreasureGridAdapter(TreasureChestFragment owner, LayoutInflater inflater) {
        this.owner = owner;
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return owner.treasures.size();
    }

    @Override
    public Object getItem(int position) {
        return owner.treasures.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the treasure's own id rather than the position.
        return owner.treasures.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled tile keeps its layout; icon, name and description are all set again below,
        // and the three children are looked up anew on each call.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutRes2.sw_item_treasure_chest_common_function, parent, false);
        }
        TreasureItem item = owner.treasures.get(position);
        ImageLoader.getInstance().load((NetworkImageView) convertView.findViewById(IdRes2.sw_paymentIcon), item.getIconUrl());
        ((TextView) convertView.findViewById(IdRes2.sw_paymentName)).setText(item.name);
        ((TextView) convertView.findViewById(IdRes2.sw_paymentDesc)).setText(item.description);
        return convertView;
    }
}
