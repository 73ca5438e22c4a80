/*
 * Hosts one ValidationWebFragment in the fragment_layout container of its own layout, with back
 * disabled. All four getters required by BaseFragmentActivity return null, and setHeaderInfo
 * ignores its arguments.
 */
package com.jalvotra.miaodai.app.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.jalvotra.miaodai.R;

import unnamed.ApiService;
import unnamed.DatabaseManager;
import unnamed.SessionManager;
import unnamed.SettingsStore;
import unnamed.ValidationWebFragment;

public class TestActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // replace first removes anything already in the container; commitAllowingStateLoss does
        // not throw after state was saved, but this change may then be lost on restore.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        ValidationWebFragment secondFragment = new ValidationWebFragment();
        fragmentTransaction.replace(R.id.fragment_layout, secondFragment);
        fragmentTransaction.commitAllowingStateLoss();


    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    /**
     * Callers of these getters get null here and must handle it.
     */
    @Override
    public SettingsStore getFirstFragment() {
        return null;
    }

    @Override
    public ApiService getSecondFragment() {
        return null;
    }

    @Override
    public DatabaseManager getThirdFragment() {
        return null;
    }

    @Override
    public SessionManager getFourthFragment() {
        return null;
    }

    @Override
    public void setHeaderInfo(String title, int state) {

    }
}
