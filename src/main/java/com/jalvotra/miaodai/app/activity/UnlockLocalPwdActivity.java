/*
 * A screen with a password field, a clear icon and a confirm button, all bound by the generated
 * UnlockLocalPwdActivity_. After binding, setupViews styles the action bar with a back item and a
 * confirm item. Only the back item is handled here, and it opens the settings screen.
 */
package com.jalvotra.miaodai.app.activity;

import android.content.Intent;
import android.view.View;

import com.jalvotra.miaodai.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import unnamed.AppUtil;

@EActivity(R.layout.activity_unlock_local_pwd)
public class UnlockLocalPwdActivity extends BaseActivity {

    /**
     * Bound to unlock_et, but no method here reads it or the two views below.
     */
    @ViewById(R.id.unlock_et)
    View passwordEditText;

    @ViewById(R.id.unlock_clear_iv)
    View clearIconView;

    @ViewById(R.id.unlock_confirm_btn)
    View confirmButton;

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @AfterViews
    public void setupViews() {
        initActionBar();
    }

    private void initActionBar() {
        getActionBarHelper().setLeftMenu(R.id.backMenu, 0, R.drawable.action_bar_indicator_left_white);
        getActionBarHelper().setTitle(R.string.unlock_local_pwd, R.color.globalTxtWhite);
        // Clicking this item reaches the default branch of onActionBarItemClick, so it only goes
        // to super.
        getActionBarHelper().setRightMenu(R.id.jumpMenu, R.string.confirm, 0);
        getActionBarHelper().setBarColor(R.color.action_bar_bg);
        getActionBarHelper().setBackgroundColor(R.color.action_bar_bg);
        getActionBarHelper().setMenuBackground(R.drawable.action_bar_txt_white_indicator);
    }


    @Override
    public boolean onActionBarItemClick(int id) {
        switch (id) {
            case R.id.backMenu:
                openSettings();
                break;
            default:
                break;
        }
        return super.onActionBarItemClick(id);
    }

    /**
     * Starts SettingActivity_ without calling finish, so this screen stays underneath it.
     */
    public void openSettings() {
        Intent i = AppUtil.newIntent(getActivity(), SettingActivity_.class);
        getActivity().startActivity(i);
    }
}
