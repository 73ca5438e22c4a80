/*
 * Settings screen for the local gesture password and the login password. The switch shows whether
 * settings slot 9 holds a stored gesture. Clicking the switch opens one shared PwdDialog in a mode
 * chosen from the switch's new state, and PasswordManageCheckListener gets the dialog's result
 * along with this activity. The checked-change handler shows or hides the modify row.
 */
package com.jalvotra.miaodai.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.jalvotra.miaodai.R;
import com.lanrovan.android.loginregistersdk.activity.LrChooseFindPwdWayActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import unnamed.PasswordManageCheckListener;
import unnamed.PwdDialog;
import unnamed.StringUtils;
import unnamed.ViewVisibilityUtils;

/**
 * 密码管理：手势密码开关(开启时设置手势，关闭时验证手势)、修改手势密码、重置登录密码。
 * 手势密码保存在设置的第 9 项，开关的状态由 PwdDialog 关闭时经 PasswordManageCheckListener 设回。
 */
@EActivity(R.layout.activity_password_manage)
public class PasswordManageActivity extends BaseActivity {

    /**
     * These views are injected by AndroidAnnotations after the layout is set. They are null until
     * initViews runs.
     */
    @ViewById(R.id.pwd_manage_divider)
    View divider;

    @ViewById(R.id.pwd_manage_swith_btn)
    public CheckBox switchBtn;

    @ViewById(R.id.pwd_manage_reset_local_pwd_layout)
    View resetLocalPwdLayout;

    @ViewById(R.id.pwd_manage_reset_login_pwd_layout)
    View resetLoginPwdLayout;

    private PwdDialog pwdDialog;

    @Override
    public boolean usesActionBar() {
        return true;
    }

    @AfterViews
    public void initViews() {
        getActionBarHelper().setLeftMenu(R.id.backMenu, 0, R.drawable.action_bar_indicator_left_white);
        getActionBarHelper().setTitle(R.string.title_activity_password_manage, R.color.globalTxtWhite);
        getActionBarHelper().setBackgroundColorRes(R.color.action_bar_bg);
        getActionBarHelper().setStatusBarColorRes(R.color.action_bar_bg);
        getActionBarHelper().setIndicatorDrawable(R.drawable.action_bar_txt_white_indicator);
        // The switch is checked exactly when slot 9 of the settings store holds a non-empty
        // string. A missing value reads as null and leaves the switch off.
        switchBtn.setChecked(!StringUtils.isEmpty(getSettingsStore().getString(9, null)));
        // Called by hand because setChecked fires the change listener only when the state really
        // changes, and the row visibility must match from the start.
        onSwitchChanged(switchBtn.isChecked(), switchBtn);
    }

    @Override
    public boolean onMenuItemClick(int menuItemId) {
        if (menuItemId == R.id.backMenu) {
            // The back menu goes through onBackPressed, and the click is still passed on to the
            // base class.
            onBackPressed();
        }
        return super.onMenuItemClick(menuItemId);
    }

    /**
     * 点击开关：已被切换为开则设置手势(模式2)，切换为关则验证手势后清除(模式1)
     */
    @Click(R.id.pwd_manage_swith_btn)
    public void onSwitchRowClicked() {
        // All three modes share one dialog instance, configured in showPwdDialog.
        showPwdDialog(switchBtn.isChecked() ? 2 : 1);
    }

    /**
     * 只有开启手势密码时才能修改它
     */
    @CheckedChange(R.id.pwd_manage_swith_btn)
    public void onSwitchChanged(boolean isChecked, CompoundButton button) {
        if (isChecked) {
            ViewVisibilityUtils.show(divider);
            ViewVisibilityUtils.show(resetLocalPwdLayout);
        } else {
            ViewVisibilityUtils.hide(divider);
            ViewVisibilityUtils.hide(resetLocalPwdLayout);
        }
    }

    @Click(R.id.pwd_manage_reset_local_pwd_layout)
    public void onModifyPwdClicked() {
        // Mode 0, separate from the switch's 1 and 2, is the modify flow. Its row is visible only
        // while the switch is on.
        showPwdDialog(0);
    }

    @Click(R.id.pwd_manage_reset_login_pwd_layout)
    public void onFindPwdClicked() {
        startActivity(new Intent(this, LrChooseFindPwdWayActivity.class));
    }

    @Click(R.id.pwd_manage_local_pwd_layout)
    public void onLocalPwdClicked() {
        // performClick toggles the checkbox and also fires its click handler, so tapping the row
        // and tapping the switch open the same dialog.
        switchBtn.performClick();
    }

    private void showPwdDialog(int mode) {
        // Created lazily on first use and then reused, so the mode listener is attached only once.
        // setMode before each show picks what the dialog does.
        if (pwdDialog == null) {
            pwdDialog = new PwdDialog(this);
            pwdDialog.setModeListener(new PasswordManageCheckListener(this));
        }
        pwdDialog.setMode(mode);
        pwdDialog.show();
    }
}
