/*
 * Settings screen: it shows the login state and the app version or an update notice, and has rows
 * for password management, user info, about, share, customer service, server setup and clearing
 * data. The annotation library binds the views. initViews styles the action bar, creates the
 * loading dialog, refreshes the login state, and then either checks for updates or shows the
 * stored new-version notice. Static accessors expose the private dialog, the update text setter
 * and the download starter to code that holds a SettingActivity. The loading dialog is shared by
 * showProgressDialog, dismissProgressDialog, onBackPressed and onDestroy.
 */
package com.jalvotra.miaodai.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalvotra.miaodai.R;
import com.jalvotra.miaodai.app.service.DownloadApkService_;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import unnamed.ActionRecorder;
import unnamed.AppContext;
import unnamed.AppUtil;
import unnamed.DismissDialogRunnable;
import unnamed.FileUtil;
import unnamed.LoadingDialog2;
import unnamed.LoginLauncher;
import unnamed.LoginSessionCallback;
import unnamed.LogoutConfirmListener;
import unnamed.MessageDialog;
import unnamed.ConfirmDialogBuilder;
import unnamed.SettingUpdateCallback;
import unnamed.SettingVersionCheckCallback;
import unnamed.ShowDialogRunnable;
import unnamed.StringUtils;
import unnamed.ViewVisibilityUtils;

@EActivity(R.layout.activity_setting)
public class SettingActivity
        extends BaseActivity
{

    @ViewById(R.id.setting_pwd_manage_layout)
    View pwdManageLayout;

    @ViewById(R.id.setting_about_layout)
    View aboutLayout;

    @ViewById(R.id.setting_update_result_tv)
    TextView updateResultText;

    @ViewById(R.id.setting_invite_layout)
    View inviteLayout;

    @ViewById(R.id.setting_feedback_layout)
    View feedbackLayout;

    @ViewById(R.id.setting_username_tv)
    public TextView usernameText;

    @ViewById(R.id.setting_login_layout)
    View loginLayout;

    /**
     * 退出登录
     */
    @ViewById(R.id.setting_logout_btn)
    public Button logoutButton;

    /**
     * 设置IP
     */
    @ViewById(R.id.setting_ip_set_layout)
    View ipSetLayout;

    /**
     * Created in initData and set to null on destroy or when the activity is finishing.
     * onBackPressed calls it directly, so it is expected to exist once the views are initialized.
     */
    private LoadingDialog2 progressDialog = null;

    /**
     * Static helpers that reach this activity's private members through an instance passed in.
     */
    public static LoadingDialog2 getProgressDialog(SettingActivity activity) {
        return activity.progressDialog;
    }

    public static void setUpdateResultText(SettingActivity activity, String text) {
        activity.setUpdateResultText(text);
    }

    public static void startDownload(SettingActivity activity, String downloadUrl, String downloadVersion) {
        activity.startDownload(downloadUrl, downloadVersion);
    }

    @Override
    public boolean usesActionBar() {
        return true;
    }

    @AfterViews
    public void initViews() {
        setupActionBar();
        initData();
    }

    private void setupActionBar() {
        //设置ActionBar左边
        getActionBarHelper().setLeftMenu(R.id.backMenu, 0, R.drawable.action_bar_indicator_left_white);
        //设置ActionBar标题
        getActionBarHelper().setTitle(R.string.set_title, R.color.globalTxtWhite);
        getActionBarHelper().setBackgroundColorRes(R.color.action_bar_bg);
        getActionBarHelper().setStatusBarColorRes(R.color.action_bar_bg);
        getActionBarHelper().setIndicatorDrawable(R.drawable.action_bar_txt_white_indicator);

    }

    /**
     * Runs once, after the views are bound.
     */
    private void initData() {
        progressDialog = new LoadingDialog2(getContext());

        //加载登录操作
        refreshLoginState();

        /**
         * VC环境才能看到 设置Ip选项
         */
        if (AppContext.isDevEnvironment()) {
            ViewVisibilityUtils.show(ipSetLayout);
        } else {
            ViewVisibilityUtils.hide(ipSetLayout);
        }

        // When IsUpdateResultSet is false or absent, the version is shown and a check runs; for
        // version name 2.3 the text reads v.2.3. When it is true, the new-version notice is shown
        // with no network call.
        if (!getAppPreferences().getBoolean("IsUpdateResultSet", false)) {
            //显示当前版本
            updateResultText.setText("v." + AppUtil.getVersionName());
            //检测更新  显示 升级
            getApiClient().checkUpdate(AppUtil.getVersionName(), new SettingUpdateCallback(this));
        } else {
            setUpdateResultText(getString(R.string.tip_new_version));
        }
    }

    /**
     * Red text at size 16 sets the update notice apart from the plain version text.
     */
    private void setUpdateResultText(String text) {
        updateResultText.setTextColor(getResources().getColor(R.color.globalBgRed));
        updateResultText.setTextSize(16);
        updateResultText.setText(text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so returning from login or logout updates the name and the
        // logout button.
        refreshLoginState();
    }

    @Override
    public boolean onMenuItemClick(int menuItemId) {
        switch (menuItemId) {
        case R.id.backMenu:
            //返回到首页
            goBackToMain();
            break;
        }
        return super.onMenuItemClick(menuItemId);
    }

    /**
     * Starts the main screen without finishing this one.
     */
    private void goBackToMain() {
        Intent intent = AppUtil.newIntent(getContext(), KuaiDaiMainActivity.class);
        getContext().startActivity(intent);
    }

    /**
     * 改变登录状态
     */
    private void refreshLoginState() {
        // A non-empty username is shown in the normal color along with the logout button;
        // otherwise the login prompt is shown in blue and the button is hidden.
        String username = AppContext.getSessionManager().getUser().getUsername();
        if (!StringUtils.isEmpty(username)) {
            usernameText.setText(username);
            usernameText.setTextColor(getResources().getColor(R.color.base_tv_color));
            ViewVisibilityUtils.show(logoutButton);
        } else {
            usernameText.setText(getString(R.string.setting_login));
            usernameText.setTextColor(getResources().getColor(R.color.globalBtnBlue));
            ViewVisibilityUtils.hide(logoutButton);
        }
    }

    /**
     * 给View添加点击事件，点击跳转到 设置IP页面
     * <p/>
     * 只有VC环境才可以访问此activity
     */
    @Click(R.id.setting_ip_set_layout)
    public void openSetIp() {
        Intent intent = new Intent(getContext(), SetIpActivity_.class);
        startActivity(intent);
    }

    /**
     * 用户名点击事件
     */
    @Click(R.id.setting_login_layout)
    public void onUsernameClick() {
        // When logged out, a tap records action 11 and opens login; when logged in, it records
        // action 10 and opens the user info screen.
        if (!getSessionManager().getUser().isLoggedIn()) {
            ActionRecorder.recordAction(11);  //我-登录
            showLoginDialog();
        } else {
            ActionRecorder.recordAction(10);  //设置-用户名
            //跳转用户信息页面
            Intent intent = new Intent(SettingActivity.this, PersonInfoActivity_.class);
            startActivity(intent);
        }
    }

    public void showLoginDialog() {
        // Request code 1000 ties the login result to onActivityResult, which returns to the main
        // screen on success.
        LoginLauncher.launchForResult(this,
                1000,
                new LoginSessionCallback(getContext()),
                "",
                true, true, false);
    }

    /**
     * 关于我们
     */
    @Click(R.id.setting_about_layout)
    public void openAbout() {
        ActionRecorder.recordAction(16);
        Intent intent = new Intent(SettingActivity.this, KuaiDaiMainActivity.class);
        // About opens the main screen with the about page URL in the kuai_dai_url extra, rather
        // than a separate web screen.
        intent.putExtra("kuai_dai_url", AppContext.getBaseUrl() + "/kuaidai/setting/about/index");
        startActivity(intent);
    }

    /**
     * 分享
     */
    @Click(R.id.setting_invite_layout)
    public void openShare() {
        Intent intent = new Intent(SettingActivity.this, ShareActivity_.class);
        startActivity(intent);

    }

    /**
     * 客服
     */
    @Click(R.id.setting_feedback_layout)
    public void openService() {
        ActionRecorder.recordAction(14);
        Intent serviceIntent = new Intent(SettingActivity.this, ServiceActivity.class);
        startActivity(serviceIntent);
    }

    /**
     * 密码管理
     */
    @Click(R.id.setting_pwd_manage_layout)
    public void openPasswordManage() {
        ActionRecorder.recordAction(13);
        // Password management needs a session; without one, this opens login and shows a toast
        // instead.
        if (getSessionManager().getUser().isLoggedIn()) {
            Intent passwordIntent = new Intent(SettingActivity.this, PasswordManageActivity_.class);
            startActivity(passwordIntent);
        } else {
            LoginLauncher.launch(this, new LoginSessionCallback(getContext()), "", true, true, false);
            showToast(getString(R.string.toast_tip));
        }
    }

    /**
     * 检查更新
     */
    @Click(R.id.setting_check_update_layout)
    public void checkUpdate() {
        // The dialog is shown before the request; nothing in this method dismisses it, so closing
        // it is left to the code that handles the result.
        showProgressDialog();
        getApiClient().checkUpdate(AppUtil.getVersionName(), new SettingVersionCheckCallback(this));
    }

    private void startDownload(String downloadUrl, String downloadVersion) {
        // Does nothing unless both the URL and the version are non-null; the download service gets
        // them as the downloadUrl and downloadVersion extras.
        if (downloadUrl != null && downloadVersion != null) {
            Intent intent = new Intent(getContext(), DownloadApkService_.class);
            intent.putExtra("downloadUrl", downloadUrl);
            intent.putExtra("downloadVersion", downloadVersion);
            startService(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // A visible loading dialog takes the back press and is dismissed. Otherwise the main
        // screen is started and the base handler closes this screen.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        } else {
            goBackToMain();
            super.onBackPressed();
        }
    }

    /**
     * 清除数据和检查登录状态
     */
    @Click(R.id.setting_cleardata_layout)
    public void clearCache() {
        // 删除头像图片文件夹
        FileUtil.deleteRecursively(new File(FileUtil.getPhotoDirPath()));
        //清除所有新手引导
        AppContext.getGuideManager().clearAll();
        //退出登录
        AppContext.getSessionManager().logout();
        // 退出登录状态，更改登录状态TextView
        resetLoginState();

        showToast(R.string.setting_clear_data_success);
        showLoginDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled; request code 1000 is the login started by showLoginDialog.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
            case 1000://设置login结果
                goBackToMain();//直接回退到首页
                break;
            }
        }
    }

    /**
     * 退出登录
     */
    @Click(R.id.setting_logout_btn)
    public void logout() {
        ActionRecorder.recordAction(18);
        MessageDialog exitDialog = new ConfirmDialogBuilder(getContext()).setContent(getString(R.string.logout_dialog_tip)).build();
        exitDialog.show();
        // The listener is attached after show; confirming is handled by LogoutConfirmListener,
        // which is given this activity.
        exitDialog.setListener(new LogoutConfirmListener(this));
    }

    /**
     * Shows the logged-out state without reading the session, for use right after logout.
     */
    private void resetLoginState() {
        usernameText.setText(getString(R.string.setting_login));
        usernameText.setTextColor(getResources().getColor(R.color.base_tv_color));
        ViewVisibilityUtils.hide(logoutButton);
    }

    /**
     * When the activity is finishing, the dialog is dropped instead of shown. Otherwise it is
     * created on demand, then shown directly on the UI thread or posted to it from other threads.
     * Any exception is printed and swallowed.
     */
    public void showProgressDialog() {
        try {
            if (isFinishing()) {
                this.progressDialog = null;
                return;
            }

            // The dialog is rebuilt only after it was cleared; the one created in initData is
            // reused as is, without the message setup below.
            if (this.progressDialog == null) {
                this.progressDialog = new LoadingDialog2(getContext());
                this.progressDialog.setMessage(getString(R.string.dig_main_content));
                this.progressDialog.setMessageVisible(true);
                this.progressDialog.setCanceledOnTouchOutside(false);
                this.progressDialog.setIndeterminateIcon(this.getResources().getDrawable(R.drawable.progress_colorful_anim));
            }

            if (this.progressDialog != null && !this.progressDialog.isShowing()) {
                if (isUiThread()) {
                    this.progressDialog.show();
                } else {
                    runOnMainThread(new ShowDialogRunnable(this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like showProgressDialog: nothing happens unless the dialog exists and is showing, and
     * calls from other threads are posted to the main thread.
     */
    public void dismissProgressDialog() {
        try {
            if (isFinishing()) {
                this.progressDialog = null;
                return;
            }

            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                if (isUiThread()) {
                    this.progressDialog.dismiss();
                } else {
                    runOnMainThread(new DismissDialogRunnable(this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the dialog reference after the base teardown.
        progressDialog = null;
    }
}
