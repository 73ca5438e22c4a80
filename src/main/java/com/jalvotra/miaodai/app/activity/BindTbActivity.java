/*
 * Links a Taobao account to a loan. On start it loads the Taobao info and shows a progress dialog,
 * with the welcome page reported to loginCallback. The login button hands the typed account and
 * password to that callback, which leads into handleBindResult. From there the key uploader's
 * callback carries the request on, and queryBindStatus polls the status through the message
 * center. Helper tasks and callbacks reach the private state through the static methods that take
 * the activity. The live request and all posted tasks are dropped in onDestroy.
 */
package com.jalvotra.miaodai.app.activity;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.jalvotra.miaodai.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import unnamed.AppContext;
import unnamed.BindTbCallback;
import unnamed.BindTbEncryptTask;
import unnamed.BindTbShowFormTask;
import unnamed.BindTbUploadCallback;
import unnamed.DismissBindTbDialogTask;
import unnamed.FileUtil;
import unnamed.LoadingDialog2;
import unnamed.ShowBindTbDialogTask;
import unnamed.StringUtils;
import unnamed.TaobaoInfoResponseHandler;
import unnamed.TaobaoLoginCallback;
import unnamed.TaobaoLoginInfo;
import unnamed.TaobaoLoginRequest;
import unnamed.TaobaoLoginResponseHandler;
import unnamed.ViewVisibilityUtils;

/**
 * 绑定淘宝: the user enters the Taobao account and password; the password is encrypted with the server's
 * public key and the binding for the loan (extra "taobaoAid") is created, then its status is polled until
 * the server has logged on. RESULT_OK when bound.
 */
@EActivity(R.layout.activity_bind_tb)
public class BindTbActivity extends BaseActivity {

    @ViewById(R.id.bind_tb_login_layout)
    public View taobaoLoginView;

    @ViewById(R.id.bind_tb_syncing_layout)
    public View dataSyncingView;

    @ViewById(R.id.bind_tb_refresh_btn)
    public View taobaoRefreshView;

    @ViewById(R.id.bind_tb_account_et)
    EditText accountEdit;

    @ViewById(R.id.bind_tb_password_et)
    EditText passwordEdit;

    /**
     * Every dialog show and hide goes through this handler, so onDestroy can drop any that are
     * still waiting in one call.
     */
    public final Handler handler = new Handler();

    private final TaobaoLoginCallback loginCallback = new BindTbCallback(this);
    private LoadingDialog2 progressDialog;
    /**
     * Read from the launching intent's "taobaoAid" extra in initViews; it stays null if the extra
     * is missing.
     */
    private String taobaoAid;
    /**
     * Holds only the latest status request, so that onDestroy can cancel it.
     */
    private Request bindRequest;

    /**
     * These static methods take the activity as an argument, which gives code outside the class
     * access to its private fields and views.
     */
    public static LoadingDialog2 getProgressDialog(BindTbActivity activity) {
        return activity.progressDialog;
    }

    public static String getTaobaoAid(BindTbActivity activity) {
        return activity.taobaoAid;
    }

    public static void setBindRequest(BindTbActivity activity, Request request) {
        activity.bindRequest = request;
    }

    public static void hideProgress(BindTbActivity activity) {
        activity.handler.post(new DismissBindTbDialogTask(activity));
    }

    /** The account was given: it is bound once the server's public key is at hand. */
    public static void handleBindResult(BindTbActivity activity, TaobaoLoginInfo loginInfo) {
        activity.handler.post(new BindTbShowFormTask(activity));
        // Only the account is copied here; the whole loginInfo goes to BindTbEncryptTask with the
        // request.
        TaobaoLoginRequest request = new TaobaoLoginRequest();
        request.account = loginInfo.account;
        // The task waits on the key fetched from the base URL plus "/kuaidai/api/publicKey", so it
        // runs only after that key request completes.
        activity.getNavigator().getKeyUploader().addCallback(new BindTbEncryptTask(activity, request, loginInfo),
                AppContext.getBaseUrl() + "/kuaidai/api/publicKey");
    }

    public static void queryBindStatus(BindTbActivity activity, long statusId) {
        // Each poll replaces the stored request, so only the newest one can be cancelled.
        setBindRequest(activity, activity.getMessageCenter().queryBankBind(statusId,
                new TaobaoLoginResponseHandler(activity, null)));
    }

    public static void showError(BindTbActivity activity, String message) {
        activity.showMessage(message);
        // After any error message the login form comes back, so the user can try again.
        activity.showLoginWebView();
    }

    public static void downloadFile(BindTbActivity activity, String url) {
        activity.handler.post(new ShowBindTbDialogTask(activity));
        activity.getMessageCenter().downloadFile(url,
                new BindTbUploadCallback(activity, FileUtil.getFileInFilesDir("taobao.css")));
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @AfterViews
    public void initViews() {
        getTitleBar().addMenu(R.id.backMenu, 0, R.drawable.action_bar_indicator_left_white);
        getTitleBar().setTitleRes(R.string.title_activity_bind_tb, R.color.globalTxtWhite);
        getTitleBar().setTitleBarColor(R.color.action_bar_bg);
        getTitleBar().setBarBackground(R.color.action_bar_bg);
        getTitleBar().setIndicatorBackground(R.drawable.action_bar_txt_white_indicator);
        // The extra is read before the first request starts, so the callbacks already see the
        // loan's id.
        taobaoAid = getIntent().getStringExtra("taobaoAid");
        // The dialog is created before loadLoginInfo posts its first show task, and its message
        // line is hidden.
        progressDialog = new LoadingDialog2(getActivityContext());
        progressDialog.setMessageVisible(false);
        loadLoginInfo();
    }

    private void loadLoginInfo() {
        // Refresh and syncing views are hidden on every load, including retries from the refresh
        // button.
        ViewVisibilityUtils.hide(taobaoRefreshView);
        ViewVisibilityUtils.hide(dataSyncingView);
        handler.post(new ShowBindTbDialogTask(this));
        getMessageCenter().requestTaobaoInfo(new TaobaoInfoResponseHandler(this, null));
        loginCallback.onWelcomePage();
    }

    public void showLoginWebView() {
        ViewVisibilityUtils.hide(dataSyncingView);
        ViewVisibilityUtils.show(taobaoLoginView);
    }

    @Click(R.id.bind_tb_login_btn)
    public void onLoginClicked() {
        String account = accountEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        // If either field is empty the callback gets a failure with the empty-input text, and no
        // request is sent.
        if (StringUtils.isEmpty(account) || StringUtils.isEmpty(password)) {
            loginCallback.onLoginFailed(getString(R.string.bind_tb_input_empty));
        } else {
            loginCallback.onLoginInfo(new TaobaoLoginInfo(account, password));
        }
    }

    @Click(R.id.bind_tb_refresh_btn)
    public void onReloadClicked() {
        loadLoginInfo();
    }

    @Click(R.id.bind_tb_skip_btn)
    public void onBackClicked() {
        // Both the skip button and the back item end the screen as cancelled.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public boolean handleMenuClick(int menuId) {
        // The back item is caught here and returns true, so the base chain never reaches its own
        // finish for this id.
        if (menuId == R.id.backMenu) {
            onBackClicked();
            return true;
        }
        return super.handleMenuClick(menuId);
    }

    @Override
    protected void onDestroy() {
        // Tasks still queued would otherwise run against the destroyed screen.
        handler.removeCallbacksAndMessages(null);
        // Null until the first status poll, so the check avoids calling cancel on nothing.
        if (bindRequest != null) {
            bindRequest.cancel();
        }
        // A dialog left showing on a finished activity leaks its window, so it is dismissed here.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
