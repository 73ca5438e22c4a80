/*
 * Turns a UserPositions into rows. setData rebuilds items as one header item followed by one item
 * per position, and getView draws each row afresh from items and the stored data. The header's
 * figures come straight from data, and the position rows come from each item's Position. The
 * fragment is both the owner given to every PositionItem and the click listener of the balance and
 * record views. setData does not notify the list itself, so the caller must refresh the view after
 * changing data.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvotra.miaodai.R;
import com.lanrovan.finance.position.models.Position;
import com.lanrovan.finance.position.models.UserPositions;

import java.util.ArrayList;
import java.util.List;

/**
 * The my-assets list: a header row (total assets, yesterday's income, balance link, trade-record
 * link), then one row per fund position. Clicks on the two links go to the fragment.
 */
public class AssetsAdapter extends BaseAdapter {

    /**
     * The two type values double as view-type indexes, which must stay within 0 to
     * getViewTypeCount() - 1.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_POSITION = 1;

    private final MyAssetsFragment fragment;
    private final Context context;
    private final List<PositionItem> items = new ArrayList<PositionItem>();
    /**
     * Read by the header row for its totals; null leaves the list empty.
     */
    private UserPositions data;

    public AssetsAdapter(MyAssetsFragment fragment, Context context, UserPositions data) {
        this.fragment = fragment;
        this.context = context;
        setData(data);
    }

    public void setData(UserPositions data) {
        this.data = data;
        // Cleared first, so a second setData replaces the rows instead of appending to them.
        items.clear();
        if (data == null) {
            // Null data gives no header either, so getCount() is 0.
            return;
        }
        PositionItem header = new PositionItem(fragment);
        header.type = TYPE_HEADER;
        // The header is added even when positions is null or empty, so non-null data always gives
        // at least one row.
        items.add(header);
        if (data.positions != null) {
            for (Position position : data.positions) {
                PositionItem item = new PositionItem(fragment);
                item.type = TYPE_POSITION;
                item.title = position.fundName;
                item.position = position;
                items.add(item);
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PositionItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The index serves as the id, so ids are not stable across setData.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // One type for the header and one for position rows.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PositionItem item = items.get(position);
        // convertView is not reused; a new row is built on every call.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(24, 16, 24, 16);
        if (item.type == TYPE_HEADER) {
            // data is non-null here because a header item exists only after setData got non-null
            // data.
            row.addView(text(context.getString(R.string.fin_sdk_total_assets, money(data.totalAssets))));
            row.addView(text(context.getString(R.string.fin_sdk_yesterday_income, money(data.yesterdayIncome))));
            LinearLayout balance = new LinearLayout(context);
            // The ids let the fragment's onClick tell the balance link from the records link.
            balance.setId(ViewIds2.llBalance);
            balance.addView(text(context.getString(ResourceIds.fin_sdk_balance) + " " + money(data.balance)));
            balance.setOnClickListener(fragment);
            row.addView(balance);
            TextView records = text(context.getString(R.string.fin_sdk_transaction_record));
            records.setId(ViewIds2.tvTransactionRecord);
            records.setOnClickListener(fragment);
            row.addView(records);
        } else {
            Position p = item.position;
            row.addView(text(item.title + " (" + p.fundCode + ")"));
            // Market value, then income, both shown with two decimals.
            row.addView(text(money(p.marketValue) + "   " + money(p.income)));
        }
        return row;
    }

    private TextView text(String s) {
        TextView view = new TextView(context);
        view.setText(s);
        view.setPadding(0, 8, 0, 8);
        return view;
    }

    private static String money(Double value) {
        // A null value shows as 0.00, and 1234.5 becomes "1234.50". The default locale decides the
        // decimal separator.
        return String.format("%.2f", value == null ? 0d : value);
    }
}
