/*
 * onCreate records an action, inflates the layout, styles the action bar and adds a
 * TreasureChestFragment to the content container. The four getters and setHeaderInfo forward to
 * the app delegate, so hosted code reaches the delegate's objects through this activity. The back
 * item on the action bar goes through onBackPressed.
 */
package com.jalvotra.miaodai.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.jalvotra.miaodai.R;

import unnamed.ActionRecorder;
import unnamed.ApiService;
import unnamed.DatabaseManager;
import unnamed.SessionManager;
import unnamed.SettingsStore;
import unnamed.TreasureChestFragment;

public class TreasureChestActivity extends BaseFragmentActivity {
    @Override
    public boolean isBackEnabled() {
        return false;
    }

    /**
     * Called from onCreate only after setContentView, so the styling applies to the inflated
     * screen.
     */
    public void setupActionBar() {
        getActionBarHelper().setLeftMenu(R.id.backMenu, 0, R.drawable.action_bar_indicator_left_white);
        getActionBarHelper().setTitle(R.string.title_service_window, R.color.globalTxtWhite);
        getActionBarHelper().setBarColor(R.color.action_bar_bg);
        getActionBarHelper().setBackgroundColor(R.color.action_bar_bg);
        getActionBarHelper().setMenuBackground(R.drawable.action_bar_txt_white_indicator);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The code 293 is recorded on every onCreate, including a recreation, because nothing
        // checks savedInstanceState.
        ActionRecorder.recordAction(293);
        setContentView(R.layout.activity_treasure_chest);
        setupActionBar();
        addContentFragment();
    }

    /**
     * 添加内容Fragment
     */
    private void addContentFragment() {
        // The fragment is added rather than replaced, so nothing already in R.id.content is
        // removed. prepare() runs before the fragment is attached, and commitAllowingStateLoss
        // lets the commit go through even after state was saved.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        TreasureChestFragment contentFragment = new TreasureChestFragment();
        contentFragment.prepare();
        fragmentTransaction.add(R.id.content, contentFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public SettingsStore getFirstFragment() {
        // Each getter asks the delegate on every call; the names differ from what is returned,
        // e.g. getSecondFragment gives the message center.
        return getAppDelegate().getSettingsStore();
    }

    @Override
    public ApiService getSecondFragment() {
        return getAppDelegate().getMessageCenter();
    }

    @Override
    public DatabaseManager getThirdFragment() {
        return getAppDelegate().getUserManager();
    }

    @Override
    public SessionManager getFourthFragment() {
        return getAppDelegate().getNavigator();
    }

    /**
     * The title and state go to the delegate's showToast unchanged.
     */
    @Override
    public void setHeaderInfo(String title, int state) {
        getAppDelegate().showToast(title, state);
    }

    /**
     * The back item calls onBackPressed, and the id is still passed to super afterwards.
     */
    @Override
    public boolean onActionBarItemClick(int id) {
        switch (id) {
            case R.id.backMenu:
                onBackPressed();
                break;
        }
        return super.onActionBarItemClick(id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
