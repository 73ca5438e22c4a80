/*
 * Runs the login screen: account and password login, third-party authorization, hand-off to
 * registration and a popup of recently used accounts. initViews wires the views and applies intent
 * extras. If a user is already stored, it switches to re-login with a locked account field and may
 * start a third-party flow at once. Network and auth calls go through LoginApi and ShareController
 * with listener objects that receive this activity and reach its private state through the static
 * accessors. Account lists from any route end in handleAccountList. The static loginSuccess flag
 * decides whether finish reports failure to the LoginManager callback.
 */
package com.lanrovan.android.loginregistersdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanrovan.android.loginregistersdk.model.LrAccountResp;
import com.soltabex.aidl.IWeiboData;
import com.soltabex.share.ShareController;

import java.util.ArrayList;

import unnamed.AccountPopupAdapter;
import unnamed.AnimResIds;
import unnamed.AppContext2;
import unnamed.ColorResIds;
import unnamed.DrawableResIds;
import unnamed.LayoutResIds;
import unnamed.LoginAccountTextWatcher;
import unnamed.LoginApi;
import unnamed.LoginCallback;
import unnamed.LoginEditorActionListener;
import unnamed.LoginErrorListener;
import unnamed.LoginManager;
import unnamed.LoginPasswordTextWatcher;
import unnamed.LoginPlatform;
import unnamed.LoginResponseListener;
import unnamed.Md5Utils;
import unnamed.PageName;
import unnamed.PrefsHelper;
import unnamed.StatsAgent;
import unnamed.StorageUtils;
import unnamed.StringResources;
import unnamed.ThirdPartyBindErrorListener;
import unnamed.ThirdPartyBindResponseListener;
import unnamed.ThirdPartyLoginErrorListener;
import unnamed.ThirdPartyLoginResponseListener;
import unnamed.ThirdPartyShareListener;
import unnamed.UserInfo2;
import unnamed.UserManager;
import unnamed.ViewResIds;
import unnamed.Validator;
import unnamed.XorCipher;

/**
 * 登陆
 *
 */
@PageName("LrLoginActivity")
public class LrLoginActivity extends LrBaseActivity {

    private EditText accountEditText;
    private EditText pwdEditText;
    private ImageView clearAccountView;
    private ImageView clearPwdView;
    /**
     * Accounts loaded from preferences, oldest first. saveRecentAccounts moves the current account
     * to the end, and the popup shows the last three in reverse order.
     */
    private ArrayList<String> recentAccounts;
    /**
     * Created on the first tap of the account field and reused after that.
     */
    private PopupWindow accountPopup;
    /**
     * Static so that the static saveLoginResult, also called from LrRegisterActivity, can set it.
     * onCreate resets it and finish reads it.
     */
    private static boolean loginSuccess;
    /**
     * Set only when the screen starts a third-party login on its own. In that case a cancelled
     * Tencent web login closes the whole screen.
     */
    private boolean thirdLoginStarted;

    /**
     * Returns its argument so a caller can assign the popup and use it in one expression.
     */
    public static PopupWindow setAccountPopup(LrLoginActivity instance, PopupWindow on) {
        instance.accountPopup = on;
        return on;
    }

    public static void attemptLogin(LrLoginActivity instance) {
        instance.attemptLogin();
    }

    public static void loginThirdParty(LrLoginActivity instance, String authToken, LoginPlatform accountType) {
        instance.loginThirdParty(authToken, accountType);
    }

    public static void handleAccountList(LrLoginActivity instance, ArrayList accounts, LoginPlatform loginType) {
        instance.handleAccountList(accounts, loginType);
    }

    public static boolean isThirdLoginStarted(LrLoginActivity instance) {
        return instance.thirdLoginStarted;
    }

    public static void saveRecentAccounts(LrLoginActivity instance) {
        instance.saveRecentAccounts();
    }

    public static ImageView getClearAccountView(LrLoginActivity instance) {
        return instance.clearAccountView;
    }

    public static ArrayList getRecentAccounts(LrLoginActivity instance) {
        return instance.recentAccounts;
    }

    public static PopupWindow getAccountPopup(LrLoginActivity instance) {
        return instance.accountPopup;
    }

    public static PopupWindow createAccountPopup(LrLoginActivity instance) {
        return instance.createAccountPopup();
    }

    public static ImageView getClearPwdView(LrLoginActivity instance) {
        return instance.clearPwdView;
    }

    public static EditText getAccountEditText(LrLoginActivity instance) {
        return instance.accountEditText;
    }

    /**
     * Builds no layout; it only exposes hasLoginInfo to outside callers.
     */
    public static boolean createBaseLayout() {
        return hasLoginInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on every create; otherwise the static flag could carry a success from an earlier
        // instance into this instance's finish.
        loginSuccess = false;
        setContentView(LayoutResIds.lr_act_login);

        initViews();
    }

    @Override
    protected boolean isDarkBackground() {
        return false;
    }

    @Override
    protected boolean isActionUnderlineVisible() {
        return false;
    }

    @Override
    protected int getContentBackgroundColor() {
        return ColorResIds.lr_main_bg;
    }

    private void initViews() {
        recentAccounts = loadRecentAccounts();

        clearAccountView = (ImageView) findViewById(ViewResIds.ivClearAccount);
        clearPwdView = (ImageView) findViewById(ViewResIds.ivClearPwd);

        accountEditText = (EditText) findViewById(ViewResIds.etAccount);
        // Starts with the stored user name. A default-account extra or the re-login branch below
        // may overwrite it.
        accountEditText.setText(UserManager.getInstance().getUserInfo().getUserName());
        accountEditText.addTextChangedListener(new LoginAccountTextWatcher(this, null));
        pwdEditText = (EditText) findViewById(ViewResIds.etPwd);
        pwdEditText.setOnEditorActionListener(new LoginEditorActionListener(this));
        pwdEditText.addTextChangedListener(new LoginPasswordTextWatcher(this, null));

        // A caller-supplied default account replaces the stored name. If
        // "extra-key-is-def-can-edit" is false, the field is locked and greyed. Focus then moves
        // to the password.
        String accountValue = getIntent().getStringExtra("extra-key-def-accounts");
        if (!TextUtils.isEmpty(accountValue)) {
            accountEditText.setText(accountValue);
            boolean canEdit = getIntent().getBooleanExtra("extra-key-is-def-can-edit", true);
            if (!canEdit) {
                accountEditText.setEnabled(false);
                accountEditText.setFocusable(false);
                accountEditText.setTextColor(getResources().getColor(ColorResIds.lr_txt_gray_heavy));
            }
            pwdEditText.requestFocus();
        }

        findViewById(ViewResIds.tvProtocol).setOnClickListener(this);
        findViewById(ViewResIds.tvLoginBtn).setOnClickListener(this);
        findViewById(ViewResIds.tvForget).setOnClickListener(this);
        findViewById(ViewResIds.ivClearPwd).setOnClickListener(this);
        findViewById(ViewResIds.ivClearAccount).setOnClickListener(this);
        findViewById(ViewResIds.etAccount).setOnClickListener(this);

        //第三方登陆
        View registerView = findViewById(ViewResIds.tvRegister);
        // The register link and the third-party row are shown unless the caller passes false for
        // their extras.
        boolean isShowRegister = getIntent().getBooleanExtra("extra-key-is-show-register", true);
        registerView.setVisibility(isShowRegister ? View.VISIBLE : View.GONE);
        registerView.setOnClickListener(this);
        boolean isShowThird = getIntent().getBooleanExtra("extra-key-is-show-third", true);
        if (isShowThird) {
            findViewById(ViewResIds.lrOtherAccountLoginHint).setVisibility(View.VISIBLE);
            findViewById(ViewResIds.lrOtherAccountLogin).setVisibility(View.VISIBLE);
            findViewById(ViewResIds.tvThirdWeiXin).setOnClickListener(this);
            findViewById(ViewResIds.tvThirdQq).setOnClickListener(this);
            findViewById(ViewResIds.tvThirdSina).setOnClickListener(this);
            findViewById(ViewResIds.tvThirdTencent).setOnClickListener(this);
        } else {
            findViewById(ViewResIds.lrOtherAccountLoginHint).setVisibility(View.GONE);
            findViewById(ViewResIds.lrOtherAccountLogin).setVisibility(View.GONE);
        }

        // A stored user turns the screen into re-login. Third-party and register entries are
        // hidden even if the extras asked for them, and the account is fixed to getSavedAccount.
        // The stored login type then goes to startLoginFlow, so a user from a third-party platform
        // is sent straight to that platform's auth.
        if (hasLoginInfo()) {
            setTitle(StringResources.lr_relogin);
            findViewById(ViewResIds.lrOtherAccountLogin).setVisibility(View.GONE);
            findViewById(ViewResIds.lrOtherAccountLoginHint).setVisibility(View.GONE);
            findViewById(ViewResIds.tvRegister).setVisibility(View.GONE);

            String savedAccount = getSavedAccount();
            accountEditText.setText(savedAccount);
            accountEditText.setEnabled(false);
            accountEditText.setFocusable(false);
            accountEditText.setTextColor(getResources().getColor(ColorResIds.lr_txt_gray_heavy));
            LoginPlatform loginType = UserManager.getInstance().getUserInfo().getLoginType();
            startLoginFlow(loginType);
        } else {
            // With no stored user, "extra_login_type" can request a platform; the default, NORMAL,
            // starts nothing.
            LoginPlatform loginType = LoginPlatform.fromCode(getIntent().getIntExtra("extra_login_type", LoginPlatform.NORMAL.getCode()));
            startLoginFlow(loginType);
        }
    }

    /**
     * A user counts as stored when any of these exist: a uid above 0, a user name, an email, or a
     * mobile number that is bound. An unbound mobile alone does not count.
     */
    private static boolean hasLoginInfo() {
        UserInfo2 userInfo = UserManager.getInstance().getUserInfo();
        return userInfo.getUid() > 0
                || !TextUtils.isEmpty(userInfo.getUserName())
                || !TextUtils.isEmpty(userInfo.getEmail())
                || (!TextUtils.isEmpty(userInfo.getMobNum()) && userInfo.isMobNumBound());
    }

    /**
     * Picks the first non-empty value among user name, email and mobile, and returns "" when all
     * are empty. Unlike hasLoginInfo, it uses the mobile even when it is not bound.
     */
    private static String getSavedAccount() {
        String ret = "";
        UserInfo2 userInfo = UserManager.getInstance().getUserInfo();
        if (!TextUtils.isEmpty(userInfo.getUserName())) {
            return userInfo.getUserName();
        } else if (!TextUtils.isEmpty(userInfo.getEmail())) {
            return userInfo.getEmail();
        } else if (!TextUtils.isEmpty(userInfo.getMobNum())) {
            return userInfo.getMobNum();
        }
        return ret;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (ViewResIds.tvLoginBtn == id) {
            attemptLogin();
        } else if (ViewResIds.tvRegister == id) {
            Intent register = new Intent(this, LrRegisterActivity.class);
            // Request code 100 returns the registered accounts to onActivityResult.
            startActivityForResult(register, 100);
            overridePendingTransition(AnimResIds.lr_open_enter, AnimResIds.lr_open_exit);
        } else if (ViewResIds.tvForget == id) {
            Intent chooseWay = new Intent(this, LrChooseFindPwdWayActivity.class);
            startActivity(chooseWay);
        } else if (ViewResIds.tvThirdWeiXin == id) {
            startThirdPartyAuth(LoginPlatform.WEIXIN);
            StatsAgent.onEvent("ThirdLoginWeiXin");
        } else if (ViewResIds.tvThirdQq == id) {
            startThirdPartyAuth(LoginPlatform.QQ);
            StatsAgent.onEvent("ThirdLoginQQ");
        } else if (ViewResIds.tvThirdSina == id) {
            startThirdPartyAuth(LoginPlatform.SINA);
            StatsAgent.onEvent("ThirdLoginSina");
        } else if (ViewResIds.tvThirdTencent == id) {
            startThirdPartyAuth(LoginPlatform.TECENT_WEIBO);
            StatsAgent.onEvent("ThirdLoginTencentWeibo");
        } else if (ViewResIds.ivClearAccount == id) {
            accountEditText.setText("");
        } else if (ViewResIds.ivClearPwd == id) {
            pwdEditText.setText("");
        } else if (ViewResIds.tvProtocol == id) {
            Intent protocol = new Intent();
            protocol.setClass(this, LrCopyRight.class);
            startActivity(protocol);
        } else if (ViewResIds.etAccount == id) {
            // On an account-field tap: nothing happens with no recent accounts. With text present
            // and an existing popup, the popup is dismissed instead. Otherwise the popup is
            // created if needed and dropped below the field.
            if (recentAccounts.size() == 0)
                return;
            int editTxtLen = accountEditText.getText().length();
            if (editTxtLen > 0 && accountPopup != null) {
                accountPopup.dismiss();
                return;
            }
            if (accountPopup == null) {
                accountPopup = createAccountPopup();
            }
            accountPopup.showAsDropDown(findViewById(ViewResIds.etAccount));
        } else {
            super.onClick(v);
        }
    }

    private void attemptLogin() {
        String account = accountEditText.getText().toString();
        // Both checks stop with a toast before any network call. The account goes through
        // Validator, while the password gets only an emptiness check; doLogin trims it afterwards.
        if (!Validator.isNotEmpty(account)) {
            AppContext2.showToast(StringResources.lr_empty_account);
            return;
        }
        String pwd = pwdEditText.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            AppContext2.showToast(StringResources.lr_empty_pwd);
            return;
        }
        doLogin();
    }

    private void doLogin() {
        // Account and password are trimmed here, and only the lowercased MD5 result of the
        // password is passed to LoginApi.
        String account = accountEditText.getText().toString().trim();
        String pwdMd5 = pwdEditText.getText().toString().trim();
        pwdMd5 = Md5Utils.md5(pwdMd5).toLowerCase();

        showLoadingDefault();
        LoginApi.login(account, pwdMd5, new LoginResponseListener(this), new LoginErrorListener(this));
    }

    /**
     * Shared end of the login and register routes. A list that StorageUtils.size measures as empty
     * shows a data-error toast. Exactly one account is saved, and if accepted, recent accounts are
     * stored and the screen returns RESULT_OK. Two or more open LrChooseAccountActivity with
     * request code 1, whose choice comes back to onActivityResult.
     */
    private void handleAccountList(ArrayList<LrAccountResp> accounts, LoginPlatform loginType) {
        if (StorageUtils.size(accounts) <= 0) {
            AppContext2.showToast(StringResources.lr_data_error);
            return;
        }
        if (accounts.size() == 1) {
            LrAccountResp userBasic = accounts.get(0);
            // If saveLoginResult rejects the account, the screen stays open.
            if (userBasic != null && saveLoginResult(userBasic, loginType)) {
                setResult(RESULT_OK);
                saveRecentAccounts();
                finish();
            }
            return;
        }

        Intent choose = new Intent(this, LrChooseAccountActivity.class);
        choose.putParcelableArrayListExtra("extra_key_accounts_input", accounts);
        choose.putExtra("extra_key_login_type", loginType.getCode());
        startActivityForResult(choose, 1);
    }

    /**
     * thirdLoginStarted is set only on this automatic path, not when a platform button is tapped.
     */
    private void startLoginFlow(LoginPlatform loginType) {
        if (loginType == LoginPlatform.NORMAL) {
            return;
        }
        thirdLoginStarted = true;
        startThirdPartyAuth(loginType);
    }

    private void startThirdPartyAuth(LoginPlatform type) {
        if (type == LoginPlatform.NORMAL) {
            return;
        } else if (type == LoginPlatform.TECENT_WEIBO) {
            Intent intent = new Intent(this, LrThirdLoginWebActivity.class);
            intent.putExtra("extra_type", 1);//拉取腾讯微博
            startActivityForResult(intent, 2);
        } else {
            // Other platforms need IWeiboData from AppContext2; null shows only an unsupported
            // toast. Any exception from doAuth ends with a parse-error toast.
            IWeiboData weiBoData = AppContext2.getInstance().getWeiboData(type);
            if (weiBoData == null) {
                AppContext2.showToast(StringResources.lr_third_nonsupport);
            } else {
                try {
                    showLoadingDefault();
                    ShareController.doAuth(this, weiBoData,
                            new ThirdPartyShareListener(this, type));
                } catch (Exception e) {
                    AppContext2.showToast(StringResources.lr_parse_error);
                }
            }
        }
    }

    private void loginThirdParty(String authToken, LoginPlatform accountType) {
        // Maps the platform to the numeric type LoginApi takes. Any platform without a case,
        // including TECENT_WEIBO, keeps -1 and gets the unsupported toast instead of a request.
        int type = -1;
        switch (accountType) {
            case SINA:
                type = 3;
                break;
            case QQ:
                type = 7;
                break;
            case WEIXIN:
                type = 114;
                break;
        }

        if (type == -1) { //腾讯微博不支持
            AppContext2.showToast(StringResources.lr_third_nonsupport);
        } else {
            LoginApi.loginThirdParty(authToken, type,
                    new ThirdPartyLoginResponseListener(this, accountType),
                    new ThirdPartyLoginErrorListener(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 carries the chosen account and login type to loginWithAccount. Request 2 is
        // the web login. Request 100 is registration, whose accounts are handled as REGISTER. A
        // cancelled web login sets RESULT_CANCELED, and the screen closes only if it opened that
        // login automatically.
        if (Activity.RESULT_OK == resultCode) {
            if (1 == requestCode && data != null) {
                LrAccountResp resp = data.getParcelableExtra("extra_key_accounts_output");
                loginWithAccount(resp, LoginPlatform.fromCode(data.getIntExtra("extra_key_login_type", LoginPlatform.NORMAL.getCode())));
            } else if (2 == requestCode) {
                setResult(RESULT_OK);
                finish();
            } else if (100 == requestCode && data != null) {
                ArrayList<LrAccountResp> accounts = data.getParcelableArrayListExtra("extra-key-accounts");
                handleAccountList(accounts, LoginPlatform.REGISTER);
            }
        } else if (Activity.RESULT_CANCELED == resultCode && 2 == requestCode) {
            setResult(Activity.RESULT_CANCELED);
            if (thirdLoginStarted) {
                finish();
            }
        }
    }

    /**
     * Null data from the chooser shows a toast. Otherwise the chosen account's tips and token
     * fields are sent to loginByUid.
     */
    private void loginWithAccount(LrAccountResp requestData, LoginPlatform loginType) {
        if (requestData == null) {
            AppContext2.showToast(StringResources.lr_data_error);
        } else {
            showLoadingDefault();
            LoginApi.loginByUid(requestData.tips, requestData.token,
                    new ThirdPartyBindResponseListener(this, loginType), new ThirdPartyBindErrorListener(this));
        }
    }

    /**
     * Static and shared with LrRegisterActivity. Builds a UserInfo2 from the response and rejects
     * it when a user is already stored and both uuid and uid differ from the stored ones. On
     * acceptance it stores the user, sets loginSuccess, tells AppContext2 about the uuid change
     * and fires the success callback once. Returns false for null input.
     */
    public static boolean saveLoginResult(LrAccountResp requestData, LoginPlatform loginType) {
        if (requestData != null) {
            UserManager userManager = UserManager.getInstance();
            final String oldUserUuid = userManager.getUserInfo().getUuid();
            final long oldUid = userManager.getUserInfo().getUid();
            UserInfo2 userInfo = new UserInfo2(requestData, loginType);
            // A match on either id is enough. For example, stored uid 5 with uuid "a" and response
            // uid 5 with uuid "b": the uids match, so login proceeds.
            if (hasLoginInfo() && !oldUserUuid.equalsIgnoreCase(userInfo.getUuid()) && oldUid != userInfo.getUid()) {
                AppContext2.showToast(StringResources.lr_UserNotMatch);
                return false;
            }
            AppContext2.showToast(StringResources.lr_login_suc);
            userManager.setUserInfo(userInfo);
            loginSuccess = true;
            AppContext2.getInstance().onUserChange(oldUserUuid, userInfo.getUuid());

            // The success callback fires at most once: it is cleared here, and finish skips
            // reporting because loginSuccess is now true.
            LoginCallback callback = LoginManager.getInstance().getCallback();
            if (callback != null) {
                callback.onLoginSucceeded();
                LoginManager.getInstance().setCallback(null);    //清除
            }
            return true;
        }
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Any exit without a saved login, such as back or a rejected user, reports failure to a
        // callback that is still registered. Because loginSuccess is static, a success saved
        // through LrRegisterActivity also counts here.
        if (!loginSuccess) {
            LoginCallback callback = LoginManager.getInstance().getCallback();
            if (callback != null) {
                callback.onLoginFailed();
                LoginManager.getInstance().setCallback(null);    //清除
            }
        }
    }

    private PopupWindow createAccountPopup() {
        ListView listView = new ListView(this);
        ArrayList<String> displayedAccounts = new ArrayList<>();
        // Shows at most the three newest accounts, newest first. With [a, b, c, d] the popup lists
        // d, c, b.
        final int size = recentAccounts.size();
        if (size >= 1) {
            displayedAccounts.add(recentAccounts.get(size - 1));
        }
        if (size >= 2) {
            displayedAccounts.add(recentAccounts.get(size - 2));
        }
        if (size >= 3) {
            displayedAccounts.add(recentAccounts.get(size - 3));
        }
        listView.setAdapter(new AccountPopupAdapter(this, displayedAccounts, this));
        listView.setBackgroundResource(DrawableResIds.lr_white);
        listView.setSelector(getResources().getDrawable(DrawableResIds.lr_transparent));
        listView.setFocusableInTouchMode(true);

        final int popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The width is read from the account field when the popup is created, and the cached popup
        // keeps that width afterwards.
        PopupWindow popup = new PopupWindow(listView, accountEditText.getWidth(), popupHeight);
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(getResources().getDrawable(DrawableResIds.lr_white));
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return popup;
    }

    /**
     * Removes any copies of the stored email, mobile and user name and of the typed account. It
     * then appends a single entry so that entry becomes the newest: the typed account first,
     * otherwise email, then mobile, then user name. For example, [x, y] with y typed stays [x, y],
     * and z typed gives [x, y, z]. The list has no size limit.
     */
    private void saveRecentAccounts() {
        UserInfo2 info = UserManager.getInstance().getUserInfo();
        String email = info.getEmail();
        String mobile = info.getMobNum();
        String userName = info.getUserName();
        String account = accountEditText.getText().toString();
        if (!TextUtils.isEmpty(email) && recentAccounts.contains(email)) {
            recentAccounts.remove(email);
        }
        if (!TextUtils.isEmpty(mobile) && recentAccounts.contains(mobile)) {
            recentAccounts.remove(mobile);
        }
        if (!TextUtils.isEmpty(userName) && recentAccounts.contains(userName)) {
            recentAccounts.remove(userName);
        }
        if (!TextUtils.isEmpty(account) && recentAccounts.contains(account)) {
            recentAccounts.remove(account);
        }
        if (!TextUtils.isEmpty(account)) {
            recentAccounts.add(account);
        } else if (!TextUtils.isEmpty(email)) {
            recentAccounts.add(email);
        } else if (!TextUtils.isEmpty(mobile)) {
            recentAccounts.add(mobile);
        } else if (!TextUtils.isEmpty(userName)) {
            recentAccounts.add(userName);
        }

        // Each entry is encoded with XorCipher and followed by a comma, so the stored string
        // always ends with one.
        String contents = "";
        for (String item : recentAccounts) {
            contents += XorCipher.encrypt(item) + ",";
        }
        // Written under "has_login_in_account" through the application context; loadRecentAccounts
        // reads the same key.
        PrefsHelper.putString2(AppContext2.getContext(), "has_login_in_account", contents);
    }

    /**
     * Reverses saveRecentAccounts. It splits on commas, where Java drops the trailing empty piece,
     * skips any other empty pieces and decodes each entry. An entry that fails to decode is logged
     * and left out.
     */
    private ArrayList<String> loadRecentAccounts() {
        String contents = PrefsHelper.getString2(this, "has_login_in_account", "");
        ArrayList<String> loginInAccounts = new ArrayList<String>();
        if (contents.length() == 0) {
            return loginInAccounts;
        }

        String[] baseAccounts = contents.split(",");
        for (String baseAccount : baseAccounts) {
            if (baseAccount.length() <= 0) {
                continue;
            }
            try {
                loginInAccounts.add(XorCipher.decrypt(baseAccount));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return loginInAccounts;
    }
}
