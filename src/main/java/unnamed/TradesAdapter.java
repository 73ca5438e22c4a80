/*
 * Shows trade records as plain TextView rows of two lines each, with a left icon when the context
 * is TransactionRecordActivity. One owned list backs the adapter: the constructor and setData fill
 * it, and getCount, getItem and getView read it by position. Every setData call ends with
 * notifyDataSetChanged, so the list redraws.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvotra.financessdk.app.activity.TransactionRecordActivity;
import com.lanrovan.finance.positiontrades.models.TradeItem;
import com.lanrovan.finance.positiontrades.models.TradesListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of trade records, each with the icon of its kind.
 */
public class TradesAdapter extends BaseAdapter {

    private final Context context;
    private final View.OnClickListener listener;
    private final List<TradeItem> trades = new ArrayList<TradeItem>();

    public TradesAdapter(Context context, View.OnClickListener listener, TradesListInfo data) {
        this.context = context;
        this.listener = listener;
        setData(data, true);
    }

    /** Replaces the rows (first page) or adds a page to them. */
    public void setData(TradesListInfo data, boolean replace) {
        // With replace the old rows go first, so replacing with null data or a null trades list
        // leaves the adapter empty; appending null changes nothing but still notifies.
        if (replace) {
            trades.clear();
        }
        if (data != null && data.trades != null) {
            trades.addAll(data.trades);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return trades.size();
    }

    @Override
    public TradeItem getItem(int position) {
        return trades.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow a record across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TradeItem trade = trades.get(position);
        // A recycled row is reused only if it is a TextView; padding and text are set again on
        // every call.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        row.setPadding(24, 24, 24, 24);
        // E.g. title Buy, amount 100.00, time 09:30 and status done give "Buy  100.00" on the
        // first line and "09:30  done" on the second; null references print as null.
        row.setText(trade.title + "  " + trade.amount + "\n" + trade.time + "  " + trade.status);
        if (context instanceof TransactionRecordActivity) {
            row.setCompoundDrawablesWithIntrinsicBounds(
                    TransactionRecordActivity.getIconRes((TransactionRecordActivity) context, trade), 0, 0, 0);
        }
        return row;
    }
}
