/*
 * Opens a fund purchase or redeem screen from the launch extras. The "type" extra picks the
 * operation (1 purchase, 2 redeem). The "extra_fund" extra carries the fund as a parcelable whose
 * class must match that type. onCreate reads and checks the type, and showTradeFragment builds an
 * argument bundle with the matching builder. It wraps the bundle in a trading fragment wired to a
 * data bridge and slide animations, then swaps it into the content container. Any exception while
 * building ends the activity with an error toast. When another activity returns a result, the
 * screen is rebuilt if the user is still logged in and closed as cancelled otherwise.
 */
package com.jalvotra.financessdk.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jalvotra.financessdk.data.FundData;
import com.jalvotra.financessdk.data.FundTradeData;
import com.shumi.sdk.ShumiSdkFundTradingFunction;
import com.shumi.sdk.business.ShumiSdkFundTradingHelper;
import com.shumi.sdk.data.param.trade.general.ShumiSdkPurchaseFundParam;
import com.shumi.sdk.data.param.trade.general.ShumiSdkRedeemParam;
import com.shumi.sdk.fragment.ShumiSdkFundTradingFragment;

import unnamed.AnimResIds;
import unnamed.FinanceSdk;
import unnamed.FundTradingFragment;
import unnamed.LayoutIds2;
import unnamed.ResourceIds;
import unnamed.ShumiBridge;
import unnamed.UserProfilePrefs;
import unnamed.ViewIds2;

public class FundTradingActivity extends FragmentActivity {
    /**
     * Stays -1 until it is read from the intent; only positive values lead to a fragment being
     * shown.
     */
    private int tradeType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.fin_sdk_fund_trade);

        readTypeFromIntent();

        // finish() inside readTypeFromIntent does not stop onCreate from running on, so this check
        // keeps a closing activity from building a fragment.
        if (tradeType > 0)   showTradeFragment();
    }

    private void readTypeFromIntent() {
        tradeType = getIntent().getIntExtra("type", -1);
        if (tradeType <= 0) {
            FinanceSdk.getToaster().show(getString(ResourceIds.fin_sdk_txtParamError));
            finish();
        }
    }

    private void showTradeFragment() {
        try {
            // A positive type other than 1 or 2 matches no case, so nothing is placed in the
            // container, yet the flag below is still cleared.
            switch (tradeType) {
                case 1:
                    Bundle bundlePurchase = buildPurchaseArgs();
                    ShumiSdkFundTradingFragment shumiSdkPurchaseFragment = createTradeFragment(bundlePurchase);
                    getSupportFragmentManager().beginTransaction().replace(ViewIds2.content, shumiSdkPurchaseFragment).commit();
                    break;
                case 2:
                    Bundle bundleRedeem = buildRedeemArgs();
                    ShumiSdkFundTradingFragment shumiSdkRedeemFragment = createTradeFragment(bundleRedeem);
                    getSupportFragmentManager().beginTransaction().replace(ViewIds2.content, shumiSdkRedeemFragment).commit();
                    break;
            }
            // 进入购买/赎回界面之前，清除标识
            UserProfilePrefs prefs = new UserProfilePrefs(this);
            // commit() writes synchronously before returning, unlike the apply() calls used
            // elsewhere.
            prefs.edit().putBoolean("user_person_temp_auth", false).commit();

        } catch (Exception e) {
            FinanceSdk.getToaster().show(getString(ResourceIds.fin_sdk_shumiError));
            finish();
        }
    }

    /**
     * Each call makes a new fragment; the bridge is given this activity, and the arguments carry
     * the trade function and its parameters set by the builders.
     */
    protected ShumiSdkFundTradingFragment createTradeFragment(Bundle bundle) {
        ShumiSdkFundTradingFragment fragment = new FundTradingFragment();
        fragment.setDataBridge(new ShumiBridge(this));

        Animation inAnim = AnimationUtils.loadAnimation(this, AnimResIds.fin_sdk_slide_right_in);
        Animation outAnim = AnimationUtils.loadAnimation(this, AnimResIds.fin_sdk_slide_right_out);

        fragment.setPageAnimation(inAnim, outAnim);
        fragment.setArguments(bundle);

        return fragment;
    }

    public Bundle buildPurchaseArgs() throws Exception {
        // Read as FundData here, while buildRedeemArgs reads the same key as FundTradeData; the
        // numeric share type is turned into a String for the purchase parameter.
        FundData fundData = getIntent().getParcelableExtra("extra_fund");
        if (fundData == null) {
            throw new NullPointerException(getString(ResourceIds.fin_sdk_txtParamError));
        }
        Bundle bundle = new Bundle();
        ShumiSdkPurchaseFundParam param = new ShumiSdkPurchaseFundParam();
        param.setParam(fundData.getFundCode(), fundData.getFundName(), fundData.getFundType(), String.valueOf(fundData.getShareType()), fundData.getRiskLevel(), fundData.getFundState());

        ShumiSdkFundTradingHelper.setupTradingBundle(bundle, ShumiSdkFundTradingFunction.Purchase, param);
        return bundle;
    }

    public Bundle buildRedeemArgs() throws Exception {
        FundTradeData fundTradeData = getIntent().getParcelableExtra("extra_fund");
        if (fundTradeData == null) {
            throw new NullPointerException(getString(ResourceIds.fin_sdk_txtParamError));
        }
        Bundle bundle = new Bundle();
        ShumiSdkRedeemParam param = new ShumiSdkRedeemParam();
        param.setParam(fundTradeData.getFundCode(), fundTradeData.getFundName(), fundTradeData.getTradeAccount(), fundTradeData.getShareType(), fundTradeData.getUsableShares(), fundTradeData.getBankName(), fundTradeData.getBankAccount());
        // The quick-redeem flag chooses QuickRedeem, otherwise NormalRedeem; the same parameter
        // object is used for both.
        ShumiSdkFundTradingFunction function = fundTradeData.isQuickRedeem() ? ShumiSdkFundTradingFunction.QuickRedeem : ShumiSdkFundTradingFunction.NormalRedeem;
        ShumiSdkFundTradingHelper.setupTradingBundle(bundle, function, param);
        return bundle;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any returning result, whatever the request code; a logged-in user gets a new
        // fragment built from the same intent extras, which replaces the one shown.
        if (!FinanceSdk.getUserService().isLoggedIn()) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            showTradeFragment();
        }
    }
}
