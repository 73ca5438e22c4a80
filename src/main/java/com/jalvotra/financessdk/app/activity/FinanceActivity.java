/*
 * Shows the finance tab fragment in the window's content area of an otherwise empty
 * FragmentActivity.
 */
package com.jalvotra.financessdk.app.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import unnamed.FinanceSdk;

/**
 * The host of the finance tab (FinanceSdk.getFinanceTabFragment()): a screen holding only it.
 */
public class FinanceActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the FragmentManager restores the fragment itself; adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, FinanceSdk.getFinanceTabFragment()).commit();
        }
    }
}
