/*
 * Lets the caller pick one account from a list passed in the intent. When the list is missing or
 * empty, the screen shows a toast and finishes without inflating a layout. Otherwise an
 * AccountListAdapter lists the accounts. The chosen account comes back through the static
 * onAccountChosen, which returns it with RESULT_OK together with the login type received in the
 * intent.
 */
package com.lanrovan.android.loginregistersdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.lanrovan.android.loginregistersdk.model.LrAccountResp;

import java.util.ArrayList;

import unnamed.AccountListAdapter;
import unnamed.LayoutResIds;
import unnamed.LoginPlatform;
import unnamed.PageName;
import unnamed.StorageUtils;
import unnamed.StringResources;
import unnamed.AppContext2;
import unnamed.ViewResIds;

/**
 * 供调用方选择账号的页面
 */
@PageName(value = "LrChooseAccountActivity")
public class LrChooseAccountActivity extends LrBaseActivity {

    /**
     * Set only when parseInput succeeds, and passed to the adapter as is.
     */
    private ArrayList<LrAccountResp> accounts;

    /**
     * Static entry so other classes holding the activity, such as the list adapter it receives,
     * can deliver a selection.
     */
    public static void onAccountChosen(LrChooseAccountActivity activity, LrAccountResp acct) {
        activity.setAccountResult(acct);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() does not stop onCreate, so this guard keeps the layout from being built when
        // parseInput has already rejected the input.
        if (parseInput()) {
            setContentView(LayoutResIds.lr_act_choose_account);
            setupAccountList();
        }
    }


    /**
     * 解析输入数据
     */
    private boolean parseInput() {
        boolean canContinue = false;
        Intent intent = getIntent();
        if (intent == null) {
            AppContext2.showToast(StringResources.lr_parse_error);
            finish();
        } else {
            ArrayList<LrAccountResp> list = intent.getParcelableArrayListExtra("extra_key_accounts_input");
            // An empty list is treated as bad input, the same way as a missing intent.
            if (StorageUtils.isEmpty(list)) {
                AppContext2.showToast(StringResources.lr_parse_error);
                finish();
            } else {
                accounts = list;
                canContinue = true;
            }
        }
        return canContinue;
    }

    private void setupAccountList() {
        ListView lvAccountList = (ListView) findViewById(ViewResIds.lvAccount);
        lvAccountList.setAdapter(new AccountListAdapter(this, accounts));
    }

    private void setAccountResult(LrAccountResp acct) {
        Intent data = new Intent();
        data.putExtra("extra_key_accounts_output", acct);
        // The login type given in the intent is returned unchanged. It defaults to the value of
        // LoginPlatform.NORMAL when the caller sent none.
        data.putExtra("extra_key_login_type",
                getIntent().getIntExtra(
                        "extra_key_login_type", LoginPlatform.NORMAL.getValue())
        );
        setResult(RESULT_OK, data);
        finish();
    }
}
