/*
 * Builds and fills one row of the account-picker list and reports a tap on that row back to the
 * choosing activity. createView must run first: it inflates the row, registers this holder as the
 * row's click listener and caches the child views that bind writes to. bind stores the account as
 * the row's plain tag and shows each of the four text fields only when its value is non-empty.
 * onClick reads that same tag back and hands the chosen account to
 * LrChooseAccountActivity.onAccountChosen.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanrovan.android.loginregistersdk.activity.LrChooseAccountActivity;
import com.lanrovan.android.loginregistersdk.model.LrAccountResp;

/**
 * Holds the cached views of the one row it inflated, so a recycled row can be rebound without new
 * lookups.
 */
public class AccountItemHolder implements View.OnClickListener {
	final LrChooseAccountActivity activity;
	private View rootView;
	private TextView accountNameView;
	private TextView phoneView;
	private TextView emailView;
	private TextView lastLoginView;
	private View divider;

	AccountItemHolder(final LrChooseAccountActivity activity) {
		this.activity = activity;
	}

	public View createView(final LayoutInflater inflater) {
		// With a null parent, the layout parameters on the row's root element are not applied
		// against the list.
		final View view = inflater.inflate(LayoutResIds.lr_item_account, null);
		rootView = view;
		view.setOnClickListener(this);
		accountNameView = (TextView) view.findViewById(ViewResIds.tvAccount);
		phoneView = (TextView) view.findViewById(ViewResIds.tvPhone);
		emailView = (TextView) view.findViewById(ViewResIds.tvEmail);
		lastLoginView = (TextView) view.findViewById(ViewResIds.tvLastLoginTime);
		divider = view.findViewById(ViewResIds.line);

		return view;
	}

	/**
	 * A null account returns at once and leaves the row showing whatever an earlier bind put
	 * there.
	 */
	public void bind(final LrAccountResp account) {
		if (account != null) {
			// The plain tag carries the account, while AccountListAdapter keys the holder under
			// ViewResIds.chooseAccountLayout, so the two tags never overwrite each other.
			rootView.setTag(account);

			if (TextUtils.isEmpty(account.account)) {
				accountNameView.setVisibility(View.GONE);
			} else {
				accountNameView.setVisibility(View.VISIBLE);
				// The prefix resource takes the value as a format argument, so an account "a1"
				// shows as the resource text with "a1" substituted.
				accountNameView.setText(activity.getString(StringResources.lr_account_prefix, account.account));
			}

			if (TextUtils.isEmpty(account.mobNum)) {
				phoneView.setVisibility(View.GONE);
			} else {
				phoneView.setVisibility(View.VISIBLE);
				phoneView.setText(activity.getString(StringResources.lr_phone_prefix, account.mobNum));
			}

			if (TextUtils.isEmpty(account.email)) {
				emailView.setVisibility(View.GONE);
			} else {
				emailView.setVisibility(View.VISIBLE);
				emailView.setText(activity.getString(StringResources.lr_email_prefix, account.email));
			}

			if (TextUtils.isEmpty(account.lastLoginTime)) {
				lastLoginView.setVisibility(View.GONE);
			} else {
				lastLoginView.setVisibility(View.VISIBLE);
				lastLoginView.setText(activity.getString(StringResources.lr_last_login_time, account.lastLoginTime));
			}
		}
	}

	@Override
	public void onClick(final View view) {
		// A click only counts when the clicked view's id is ViewResIds.chooseAccountLayout; the
		// listener sits on the row root, so that id has to be the root's own.
		if (ViewResIds.chooseAccountLayout == view.getId()) {
			final LrAccountResp lrAccount = (LrAccountResp) rootView.getTag();
			LrChooseAccountActivity.onAccountChosen(activity, lrAccount);
		}
	}
}
