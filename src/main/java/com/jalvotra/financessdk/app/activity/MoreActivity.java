/*
 * Builds a settings screen with three entries: bank card management, coupons and LanrovanBao
 * authorization. onCreate sets the visibility of the bank entry, the authorization row and the
 * coupon red dot once, from login state and stored preference flags, so they are not recomputed
 * when the user returns to the screen. Each entry records an event count and an event name with
 * the account service before opening its target. Bank cards and coupons open as web pages in
 * WebBaseActivity through the "form_url" extra.
 */
package com.jalvotra.financessdk.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalvotra.financessdk.app.fragment.BaseActivity;

import unnamed.AppInfo;
import unnamed.FinanceSdk;
import unnamed.IntentFactory;
import unnamed.LayoutIds2;
import unnamed.UserProfilePrefs;
import unnamed.ViewIds2;

public class MoreActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.fin_sdk_activity_setting);
        initViews();
    }

    private void initViews() {
        findViewById(ViewIds2.itemBankManage).setOnClickListener(this);
        findViewById(ViewIds2.itemCoupon).setOnClickListener(this);
        findViewById(ViewIds2.itemWacaibao).setOnClickListener(this);
        // Logged-out users do not see the bank card row at all, so its click listener is
        // unreachable for them.
        findViewById(ViewIds2.llItemBankManage).setVisibility(FinanceSdk.getUserService().isLoggedIn() ? View.VISIBLE : View.GONE);

        UserProfilePrefs prefs = new UserProfilePrefs(FinanceSdk.getAppContext());
        findViewById(ViewIds2.lanrovanBaoAndPassword).setVisibility(prefs.getBoolean("key_has_set_lanrovan_token", false) ? View.VISIBLE : View.GONE);
        findViewById(ViewIds2.ivGroupRedDot).setVisibility(prefs.getBoolean("key_red_dot_coupon_result", false) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds2.itemBankManage) {
            // 银行卡管理
            openBankCards();
        } else if (id == ViewIds2.itemCoupon) {
            // 我的优惠券
            openCoupons();
        } else if (id == ViewIds2.itemWacaibao) {
            //授权挖财宝
            openLanrovanBaoAuth();
        }
    }

    private void openLanrovanBaoAuth() {
        FinanceSdk.getAccountService().countEvent(5391);
        FinanceSdk.getAccountService().logEvent("client_wacaibao_token");
        FinanceSdk.openLanrovanTokenAuth(this);

    }

    private void openWebPage(String url) {
        Intent intent = IntentFactory.create(this, WebBaseActivity.class);
        intent.putExtra("form_url", url);
        startActivity(intent);
    }

    // 银行卡管理
    private void openBankCards() {
        FinanceSdk.getAccountService().countEvent(5352);
        FinanceSdk.getAccountService().logEvent("client_my_bank_card");
        // The back_url value goes through AppInfo.toQueryParam; a nav flag of 0 and the common app
        // parameters follow, joined with '&'.
        String url = FinanceSdk.getBaseUrl() + "/m/wacpay/card/index.htm?" + AppInfo.toQueryParam("back_url", "example://close")
                + "&lanrovanClientNav=0&" + AppInfo.getCommonParams();
        openWebPage(url);
    }

    // 我的优惠券
    private void openCoupons() {
        // Hides the red dot at once and clears its flag, so the next visit to this screen starts
        // without it; apply() saves in the background.
        findViewById(ViewIds2.ivGroupRedDot).setVisibility(View.GONE);
        UserProfilePrefs prefs = new UserProfilePrefs(FinanceSdk.getAppContext());
        prefs.edit().putBoolean("key_red_dot_coupon_result", false).apply();
        FinanceSdk.getAccountService().countEvent(5354);
        FinanceSdk.getAccountService().logEvent("client_my_coupon");
        String url = FinanceSdk.getBaseUrl() + "/finance/h5/my-coupons.action?need_login=1";
        openWebPage(url);
    }
}
