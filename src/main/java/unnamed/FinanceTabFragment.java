/*
 * Hosts a two-tab screen whose radio group swaps a child fragment in the content area: the right
 * tab shows the SDK's my-assets fragment, and any other check shows the product list. initViews
 * runs from onViewCreated, wires the click handlers and opens the left tab; onViewStateRestored
 * then opens that tab again. The right tab opens only for a logged-in user; otherwise the screen
 * stays on the left tab and the card service's login flow starts. Each tab switch and each
 * settings click report a numeric event and a named event to the account service.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.jalvotra.financessdk.app.activity.MoreActivity;

/**
 * 金融 TAB
 */
public class FinanceTabFragment extends BaseFragment3 implements View.OnClickListener {
    private RadioGroup tabGroup;

    public FinanceTabFragment() {
    }

    void initViews() {
        // findChildView returns null until a view exists, so this must run after onCreateView, as
        // it does from onViewCreated.
        findChildView(ViewIds2.ivBack).setOnClickListener(this);
        findChildView(ViewIds2.rbRightTab).setOnClickListener(this);
        findChildView(ViewIds2.rbLeftTab).setOnClickListener(this);
        findChildView(ViewIds2.ivSetting).setOnClickListener(this);

        // The back button is shown only when FinanceSdk.isLoggable() returns true.
        findChildView(ViewIds2.ivBack).setVisibility(FinanceSdk.isLoggable() ? View.VISIBLE : View.GONE);
        this.tabGroup = ((RadioGroup) findChildView(ViewIds2.rgTitleTab));

        switchTab(ViewIds2.rbLeftTab);
    }

    private void switchTab(int checkId) {
        this.tabGroup.check(checkId);
        // Every switch, even to the tab already shown, asks the SDK for a fragment and replaces
        // the child in the content container.
        Fragment tab = this.createTabFragment(checkId);
        // commitAllowingStateLoss lets the replace go through even after the host state has been
        // saved, at the cost that the change may be lost on restore.
        this.getChildFragmentManager().beginTransaction().replace(ViewIds2.content, tab).commitAllowingStateLoss();

        // The settings icon is visible only while the right tab is checked.
        this.findChildView(ViewIds2.ivSetting).setVisibility(checkId == ViewIds2.rbRightTab ? View.VISIBLE : View.GONE);

        if (checkId == ViewIds2.rbRightTab) {
            FinanceSdk.getAccountService().trackEvent(5630);
            FinanceSdk.getAccountService().trackEvent("client_my_assets_tab");
        } else {
            FinanceSdk.getAccountService().trackEvent(5330);
            FinanceSdk.getAccountService().trackEvent("client_finance_market_tab");
        }
    }

    private Fragment createTabFragment(int checkId) {
        // Any id other than the right tab, including the left tab, yields the product list.
        return checkId == ViewIds2.rbRightTab ? FinanceSdk.getMyAssetsFragment() : FinanceSdk.getProductListFragment();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == ViewIds2.rbLeftTab) {
            this.switchTab(ViewIds2.rbLeftTab);
        } else if (viewId == ViewIds2.rbRightTab) {
            if (!FinanceSdk.getUserService().isLoggedIn()) {
                // 未登录时先切换到左侧 TAB 并去登录
                this.switchTab(ViewIds2.rbLeftTab);
                FinanceSdk.getCardService().login(this.getActivity(), new LoginFinishCallback(this));
            } else {
                this.switchTab(ViewIds2.rbRightTab);
            }
        } else if (viewId == ViewIds2.ivBack) {
            // Back closes the whole host activity rather than just this fragment.
            this.getActivity().finish();
        } else if (viewId == ViewIds2.ivSetting) {
            this.openMoreActivity();
            FinanceSdk.getAccountService().trackEvent(5340);
            FinanceSdk.getAccountService().trackEvent("client_more_tab");
        }
    }

    private void openMoreActivity() {
        Intent intent = IntentFactory.createIntent(this.getActivity(), MoreActivity.class);
        startActivity(intent);
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds2.fin_sdk_finance_activity, container, false);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after onViewCreated, so on every view creation the left tab is opened a second time
        // and any restored right-tab check is overwritten.
        this.switchTab(ViewIds2.rbLeftTab);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initViews();
    }
}
