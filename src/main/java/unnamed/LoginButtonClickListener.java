/*
 * Click handler for the login button shown by ThreadListFragment.showEmptyState: it starts login
 * through AppConfig2 with the host activity, then sets NetworkErrorHandler.sessionExpired.
 */
package unnamed;

import android.view.View;

class LoginButtonClickListener implements View.OnClickListener {
    final ThreadListFragment fragment;

    LoginButtonClickListener(ThreadListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppConfig2.getInstance().login(fragment.getActivity());
        NetworkErrorHandler.sessionExpired = true;
    }
}
