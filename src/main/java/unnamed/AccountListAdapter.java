/*
 * Feeds the account list to an Android list through BaseAdapter, reusing rows through
 * AccountItemHolder. Count and item lookups go through StorageUtils on the list given at
 * construction. getView builds a holder and row only when no recycled view arrives, keys the
 * holder on the row, and otherwise fetches it back before binding.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanrovan.android.loginregistersdk.activity.LrChooseAccountActivity;
import com.lanrovan.android.loginregistersdk.model.LrAccountResp;

import java.util.ArrayList;

public class AccountListAdapter extends BaseAdapter {
	final LrChooseAccountActivity activity;
	private ArrayList<LrAccountResp> accounts;

	public AccountListAdapter(final LrChooseAccountActivity activity, final ArrayList _accounts) {
		this.activity = activity;
		this.accounts = _accounts;
	}

	@Override
	public int getCount() {
		return StorageUtils.size(accounts);
	}

	@Override
	public Object getItem(final int position) {
		return StorageUtils.getOrNull(accounts, position);
	}

	@Override
	public long getItemId(final int position) {
		// The position doubles as the id, so an id follows its slot rather than its account if the
		// list order changes.
		return position;
	}

	@Override
	public View getView(final int position, View view, final ViewGroup parent) {
		final AccountItemHolder holder;
		if (view == null) {
			holder = new AccountItemHolder(activity);
			view = holder.createView(activity.getLayoutInflater());
			view.setTag(ViewResIds.chooseAccountLayout, holder);
		} else {
			holder = (AccountItemHolder) view.getTag(ViewResIds.chooseAccountLayout);
		}

		final LrAccountResp account = (LrAccountResp) getItem(position);
		holder.bind(account);
		return view;
	}
}
