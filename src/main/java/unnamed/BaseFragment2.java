/*
 * Base for fragments that inflate a layout chosen by the subclass, pass it to an initViews hook
 * and share a few helpers: view lookup in that layout, the application context, a back button that
 * finishes the host activity, and a loading dialog built on first use. onAttach stores the context
 * before onCreateView runs, and rootView exists only after onCreateView, so findViewById and
 * initViews depend on that order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment2 extends Fragment implements View.OnClickListener {
    private View rootView;
    private Context context;
    private LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity.getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // initViews runs after rootView is set, so overrides can call findViewById.
        initViews();
        return rootView;
    }

    public void initViews() {

    }

    public View findViewById(int resId) {
        return rootView.findViewById(resId);
    }

    public Context getAppContext() {
        return this.context;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.llBack) {
            closeCurrentPage();
        }
    }

    public void closeCurrentPage() {
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    protected void showLoading(Activity activity) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // Clearing the field means the next showLoading builds a new dialog for whichever
            // activity it is given.
            loadingDialog = null;
        }
    }
}
