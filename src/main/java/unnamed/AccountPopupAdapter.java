/*
 * Adapts the list of recent account strings for the login screen's dropdown popup. Each row is
 * inflated from a layout and shows one account. Every row gets an AccountItemClickListener, which
 * reads the row's text view and copies it into the account field. A null list is treated as empty,
 * so the popup shows no rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrovan.android.loginregistersdk.activity.LrLoginActivity;

import java.util.ArrayList;

public class AccountPopupAdapter extends BaseAdapter {
  final LrLoginActivity activity;
  private ArrayList<String> accounts;
  private LayoutInflater inflater;

  public AccountPopupAdapter(LrLoginActivity activity, ArrayList accounts, Context context) {
    this.activity = activity;
    this.accounts = accounts;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount() {
    // A null list gives a count of 0 instead of throwing.
    return accounts == null ? 0 : accounts.size();
  }

  @Override
  public Object getItem(int position) {
    // Out-of-range positions return null rather than throwing. For example, position 3 in a
    // two-item list returns null.
    if (position < 0 || position >= getCount()) return null;
    return accounts.get(position);
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = inflater.inflate(LayoutResIds.lr_popwin_item, null);
      // This last-row check runs only when a row is first inflated. Recycled rows are rebound
      // below without changing their divider.
      if (position == getCount() - 1) {
        convertView.findViewById(ViewResIds.divider).setVisibility(View.GONE);
      }
      // The listener is attached once per inflated view and reads the row's current text when
      // clicked, so it stays correct after rebinding.
      convertView.setOnClickListener(new AccountItemClickListener(this));
    }

    TextView tv = (TextView) convertView.findViewById(ViewResIds.tv);
    tv.setText((String) getItem(position));

    return convertView;
  }

}
