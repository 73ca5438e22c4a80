package com.lanrovan.android.loginregistersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvotra.miaodai.R;
import com.jalvotra.miaodai.wxapi.WXEntryActivity;
import com.lanrovan.android.loginregistersdk.activity.LrBrowserActivity;
import com.lanrovan.android.loginregistersdk.activity.LrChooseAccountActivity;
import com.lanrovan.android.loginregistersdk.activity.LrChooseFindPwdWayActivity;
import com.lanrovan.android.loginregistersdk.activity.LrCopyRight;
import com.lanrovan.android.loginregistersdk.activity.LrFindPwdByEmailActivity;
import com.lanrovan.android.loginregistersdk.activity.LrFindPwdByPhoneActivity;
import com.lanrovan.android.loginregistersdk.activity.LrLoginActivity;
import com.lanrovan.android.loginregistersdk.activity.LrRegisterActivity;
import com.lanrovan.android.loginregistersdk.activity.LrThirdLoginWebActivity;
import com.lanrovan.android.loginregistersdk.model.LrAccountResp;
import com.soltabex.share.activity.AuthActivity;
import com.tencent.connect.common.AssistActivity;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import server.StandInServer;
import unnamed.AppContext;
import unnamed.AppContext2;
import unnamed.LoginCallback;
import unnamed.LoginLauncher;
import unnamed.LoginPlatform;
import unnamed.LoginRegisterCallback;
import unnamed.LoginSessionCallback;
import unnamed.UserManager;
import unnamed.ViewResIds;

/** The login SDK's jobs, opened the way the app opens them (LoginLauncher), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginSdkJobsTest {

    /**
     * A new server for each test; its base URL is the address the SDK is pointed at.
     */
    private StandInServer server;
    /**
     * A plain activity that plays the app screen launching login; its shadow records the intent
     * LoginLauncher starts, and its package manager receives the fake installs.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        // Set first, so that code reading the default locale during init sees China.
        Locale.setDefault(Locale.CHINA);
        // Port 0 lets the system pick a free port; baseUrl() reports the port actually bound.
        server = StandInServer.start(0);
        // commit() writes synchronously, so the address is stored before getBaseUrl() is called on
        // the next line.
        AppContext.getInstance().getAppPreferences().edit().putString("CurrentIp", server.baseUrl()).commit();
        // The SDK takes the server address the app hands it at start; start it again with the new setting.
        AppContext2.init(RuntimeEnvironment.getApplication(), new LoginRegisterCallback(), AppContext.getBaseUrl());
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // UserManager is a shared instance; without logout, a user signed in here would still be
        // signed in for the next test, and aSecondUserIsRefusedWhileOneIsSignedIn needs to start
        // signed out.
        UserManager.getInstance().logout();
        server.stop();
    }

    /**
     * LoginLauncher only starts an intent on the host; this builds the login screen from that
     * intent. showThird controls the third-party row: with false, lrOtherAccountLogin is GONE, as
     * passwordLoginChecksInputAndStopsAtTheHiddenDigest checks.
     */
    private LrLoginActivity openLogin(LoginCallback callback, boolean showThird) {
        LoginLauncher.launch(host, callback, "", true, true, showThird);
        return Robolectric.buildActivity(LrLoginActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** Opens the screen the given one started last. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity() removes the intent it returns, so calling next twice on the
        // same screen reads that screen's successive starts, as findPasswordByPhoneAndByEmail does
        // with the chooser.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails on a class-name mismatch before the wrong activity type is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Polls up to 250 times with a 20 ms sleep, roughly 5 s in all, idling the main looper each
     * round so that callbacks posted by background work run. A condition that turns true in the
     * third round returns after about 60 ms; one still false after the last round fails the
     * assert.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The vendor's app is on the device. */
    private void install(String packageName) {
        // The application info carries the same package name; installPackage then makes the
        // package manager report the vendor's app as present.
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        shadowOf(host.getPackageManager()).installPackage(app);
    }

    private static String toast() {
        // The text of the latest toast shown so far in the test, or null if none was shown.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void qqLoginThroughTheShareSdkSignsTheUserIn() throws Exception {
        // With the QQ package installed, the click below goes through AuthActivity and
        // AssistActivity.
        install(Tencent.QQ_PACKAGE);
        LrLoginActivity login = openLogin(new LoginSessionCallback(host), true);
        login.findViewById(ViewResIds.tvThirdQq).performClick();
        // The QQ button starts AuthActivity, which in turn starts AssistActivity; the nested next
        // calls follow both hand-offs.
        AssistActivity assist = next(next(login, AuthActivity.class), AssistActivity.class);
        // The QQ app answers the authorisation request with its open id.
        Intent answer = new Intent().putExtra(Tencent.KEY_RET, 0)
                .putExtra(Tencent.KEY_RESPONSE, "{\"access_token\":\"qtk\",\"openid\":\"qq-open-1\",\"expires_in\":3600}");
        // The answer is delivered as the result of the exact intent AssistActivity started for a
        // result: ret code 0 and a response carrying the token and open id.
        shadowOf(assist).receiveResult(shadowOf(assist).getNextStartedActivityForResult().intent, Activity.RESULT_OK, answer);
        // Sign-in finishes after asynchronous work, so it is awaited rather than asserted at once.
        waitFor(() -> UserManager.getInstance().isLoggedIn());
        assertTrue(login.isFinishing());
        assertEquals(LoginPlatform.QQ, UserManager.getInstance().getUserInfo().getLoginType());
        // Both the SDK's UserManager and the app's account manager must report the user as signed
        // in.
        assertTrue(AppContext.getAccountManager().isLoggedIn());
    }

    @Test
    public void weChatLoginWithTheManifestsKeySignsTheUserIn() throws Exception {
        install(WXAPIFactory.WECHAT_PACKAGE);
        LrLoginActivity login = openLogin(new LoginSessionCallback(host), true);
        login.findViewById(ViewResIds.tvThirdWeiXin).performClick();
        AuthActivity auth = next(login, AuthActivity.class);
        // AuthActivity sends WeChat's request action.
        assertEquals(WXAPIFactory.ACTION_REQUEST, shadowOf(auth).getNextStartedActivity().getAction());
        // WeChat answers at the app's entry screen with the authorisation code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        Bundle answer = new Bundle();
        // toBundle writes the response fields, including the code, into the bundle that becomes
        // the entry screen's extras.
        resp.toBundle(answer);
        // Only create() is run; the test then waits on the sign-in, not on the entry screen.
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(answer)).create();
        waitFor(() -> UserManager.getInstance().isLoggedIn());
        assertTrue(login.isFinishing());
        assertEquals(LoginPlatform.WEIXIN, UserManager.getInstance().getUserInfo().getLoginType());
    }

    /** Signs in at the stand-in with a third-party id, as a client would, and gives the account it returns. */
    private LrAccountResp serverAccount(String sourceAccount) throws Exception {
        // Setting doOutput makes HttpURLConnection send a POST. sourceAccount is concatenated into
        // the JSON unescaped, so callers pass plain ids such as "a1".
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/login_api/thirdParty").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"sourceAccount\":\"" + sourceAccount + "\",\"sourceSystem\":\"7\"}").getBytes("UTF-8"));
        }
        LrAccountResp account = new LrAccountResp();
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The "\\A" delimiter matches only the start of input, so next() returns the whole
            // body; the account is read from the first entry of its "users" array.
            account.readFromJson(new JSONObject(in.useDelimiter("\\A").next()).getJSONArray("users").getJSONObject(0));
        }
        return account;
    }

    @Test
    public void oneOfSeveralAccountsIsChosenAndSignedIn() throws Exception {
        LrLoginActivity login = openLogin(null, false);
        // Two distinct ids give two separate server accounts, so the chooser has two rows.
        ArrayList<LrAccountResp> accounts = new ArrayList<>(Arrays.asList(serverAccount("a1"), serverAccount("a2")));
        // With these two accounts, handleAccountList starts the chooser screen, which next()
        // checks.
        LrLoginActivity.handleAccountList(login, accounts, LoginPlatform.NORMAL);
        LrChooseAccountActivity choose = next(login, LrChooseAccountActivity.class);
        ListView list = (ListView) choose.findViewById(ViewResIds.lvAccount);
        // Row 0 is built first and passed as the convertView for position 1, so the adapter fills
        // a reused row; clicking it picks the second account, which finishes the chooser.
        list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list).performClick();
        assertTrue(choose.isFinishing());
        // The chooser's result intent is returned to login as the result of the request login
        // started, which is what triggers the sign-in of the chosen account.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(choose).getResultIntent());
        waitFor(() -> UserManager.getInstance().isLoggedIn());
        // The signed-in uid must be the second account's (index 1), which shows the click picked
        // the right row.
        assertEquals(accounts.get(1).uid, UserManager.getInstance().getUserInfo().getUid());
    }

    @Test
    public void passwordLoginChecksInputAndStopsAtTheHiddenDigest() {
        LrLoginActivity login = openLogin(new LoginSessionCallback(host), false);
        assertEquals(View.GONE, login.findViewById(ViewResIds.lrOtherAccountLogin).getVisibility());
        // With both fields empty, the click stops at input checking and shows lr_empty_account.
        login.findViewById(ViewResIds.tvLoginBtn).performClick();
        assertEquals(login.getString(R.string.lr_empty_account), toast());

        ((EditText) login.findViewById(ViewResIds.etAccount)).setText("alice");
        ((EditText) login.findViewById(ViewResIds.etPwd)).setText("secret1");
        // Md5Utils' digest name and hex table are hidden strings: the job stops before the request.
        assertThrows(NullPointerException.class, () -> login.findViewById(ViewResIds.tvLoginBtn).performClick());
    }

    @Test
    public void registerByPhoneSendsTheCodeRequest() throws Exception {
        // No callback is needed, because the registration never gets past the code request.
        LrLoginActivity login = openLogin(null, false);
        login.findViewById(ViewResIds.tvRegister).performClick();
        LrRegisterActivity register = next(login, LrRegisterActivity.class);
        ((EditText) register.findViewById(ViewResIds.lr_edt_phoneNum)).setText("13800000001");
        TextView send = (TextView) register.findViewById(ViewResIds.tvGetValidateCode);
        // The send button starts enabled and is disabled by the click while its request is
        // pending.
        assertTrue(send.isEnabled());
        send.performClick();
        assertFalse(send.isEnabled());
        // LoginApi posts the phone under a hidden key, so the server finds no phone and refuses: the job stops here.
        waitFor(() -> "手机号无效".equals(toast()));
        // After the refusal, the button is enabled again, so a failed request does not leave it
        // locked.
        waitFor(send::isEnabled);
    }

    @Test
    public void findPasswordByPhoneAndByEmail() throws Exception {
        LrLoginActivity login = openLogin(null, false);
        login.findViewById(ViewResIds.tvForget).performClick();
        LrChooseFindPwdWayActivity choose = next(login, LrChooseFindPwdWayActivity.class);

        // The chooser stays alive, so both ways are started from it and next() reads its two
        // starts in order.
        choose.findViewById(ViewResIds.findByPhoneLayout).performClick();
        LrFindPwdByPhoneActivity byPhone = next(choose, LrFindPwdByPhoneActivity.class);
        ((EditText) byPhone.findViewById(ViewResIds.etPhone)).setText("13800000002");
        byPhone.findViewById(ViewResIds.tvGetValidateCode).performClick();
        // The send-code URL in LoginApi is hidden (blank): the request reaches the server's bare address, which has no such route.
        waitFor(() -> byPhone.getString(com.lanrovan.lib.wacvolley.R.string.wac_service_error).equals(toast()));

        // Back on the same chooser, its next start is the email screen.
        choose.findViewById(ViewResIds.findByEmailLayout).performClick();
        LrFindPwdByEmailActivity byEmail = next(choose, LrFindPwdByEmailActivity.class);
        ((EditText) byEmail.findViewById(ViewResIds.etEmail)).setText("bob@mail.example");
        // The confirm click runs the email check before any request.
        byEmail.findViewById(ViewResIds.tvConfirmBtn).performClick();
        // Validator's email pattern is a hidden string: every address is refused before the request.
        assertEquals(byEmail.getString(R.string.lr_invalid_email), toast());
    }

    @Test
    public void tencentWeiboWebLoginSavesTheUserThePageReturns() throws Exception {
        LrLoginActivity login = openLogin(new LoginSessionCallback(host), true);
        login.findViewById(ViewResIds.tvThirdTencent).performClick();
        LrThirdLoginWebActivity web = next(login, LrThirdLoginWebActivity.class);
        WebView webView = (WebView) web.findViewById(ViewResIds.webView);
        // Tencent Weibo's web login loads the server's third-party login path with source=qq.
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("/thirdpart/login!doLogin.action?source=qq"));

        // The page's JSON: a token with t and r, and a user whose en value becomes the username
        // that is checked at the end.
        String page = "{\"token\":{\"t\":\"tk1\",\"r\":\"rt1\"},\"user\":{\"en\":\"tw_user\",\"cz\":\"\",\"em\":\"\","
                + "\"ff\":42,\"eo\":\"u42\",\"fk\":{\"fd\":false,\"fc\":false}}}";
        // The page hands its text to the bridge the chrome client injected, through prompt().
        Class<?> receiverType = Class.forName("android.webkit.JsResult$ResultReceiver");
        // Same hidden-receiver construction as in the push page test; the proxy swallows the
        // answer.
        Object receiver = Proxy.newProxyInstance(receiverType.getClassLoader(), new Class<?>[]{receiverType}, (p, m, a) -> null);
        JsPromptResult result = ReflectionHelpers.callConstructor(JsPromptResult.class, ClassParameter.from(receiverType, receiver));
        // The page JSON is passed as a single string argument, not as a nested object, so the
        // bridge has to parse it again.
        String call = new JSONObject().put("method", "saveInformation").put("args", new JSONArray().put(page)).toString();
        shadowOf(webView).getWebChromeClient().onJsPrompt(webView, "", call, "", result);
        assertTrue(web.isFinishing());
        // Besides finishing, the web screen sets RESULT_OK for the login screen that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertEquals(LoginPlatform.TECENT_WEIBO, UserManager.getInstance().getUserInfo().getLoginType());
        assertEquals("tw_user", AppContext.getAccountManager().getUsername());
    }

    @Test
    public void pagesConfirmDismissedWithBackAnswersCancel() throws Exception {
        LrLoginActivity login = openLogin(new LoginSessionCallback(host), true);
        login.findViewById(ViewResIds.tvThirdTencent).performClick();
        WebView webView = (WebView) next(login, LrThirdLoginWebActivity.class).findViewById(ViewResIds.webView);
        Class<?> receiverType = Class.forName("android.webkit.JsResult$ResultReceiver");
        // A null receiver is enough here, because the shadow records cancel() itself rather than
        // forwarding it.
        JsResult result = ReflectionHelpers.callConstructor(JsResult.class, ClassParameter.from(receiverType, null));
        // The confirm is shown as a dialog, which the next line dismisses with back instead of a
        // button.
        shadowOf(webView).getWebChromeClient().onJsConfirm(webView, "", "确定放弃授权吗？", result);
        ShadowDialog.getLatestDialog().onBackPressed();
        // Idling runs the dialog's dismiss and cancel callbacks, which should answer the JsResult.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the page's confirm() was left unanswered", shadowOf(result).wasCancelled());
    }

    @Test
    public void agreementAndBrowserPages() {
        LrLoginActivity login = openLogin(null, false);
        // The agreement link opens LrCopyRight, which next() checks by class name.
        login.findViewById(ViewResIds.tvProtocol).performClick();
        next(login, LrCopyRight.class);

        // The extras supply the start URL, the title and the menu text.
        Intent intent = new Intent(host, LrBrowserActivity.class).putExtra("extra-start-url", server.baseUrl() + "/help")
                .putExtra("extra-key-title", "帮助").putExtra("extra-key-menu-txt", "换号");
        LrBrowserActivity browser = Robolectric.buildActivity(LrBrowserActivity.class, intent).setup().get();
        // The screen title comes from the title extra.
        assertEquals("帮助", browser.getTitle());
        WebView webView = (WebView) browser.findViewById(ViewResIds.webView);
        assertEquals(server.baseUrl() + "/help", shadowOf(webView).getLastLoadedUrl());
        // The close URL is intercepted by the client, and the interception finishes the browser.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "lanrovan://close");
        assertTrue(browser.isFinishing());

        // A browser started with no start URL shows the lr_bad_url toast.
        Robolectric.buildActivity(LrBrowserActivity.class, new Intent(host, LrBrowserActivity.class)).setup();
        assertEquals(host.getString(R.string.lr_bad_url), toast());
    }

    @Test
    public void aSecondUserIsRefusedWhileOneIsSignedIn() throws Exception {
        // parseAccount builds an account from the token and user objects; the users differ in en,
        // ff and eo.
        LrAccountResp first = LrAccountResp.parseAccount(new JSONObject("{\"token\":{\"t\":\"a\",\"r\":\"b\"},"
                + "\"user\":{\"en\":\"one\",\"ff\":7,\"eo\":\"u7\",\"fk\":{}}}"));
        LrAccountResp second = LrAccountResp.parseAccount(new JSONObject("{\"token\":{\"t\":\"c\",\"r\":\"d\"},"
                + "\"user\":{\"en\":\"two\",\"ff\":8,\"eo\":\"u8\",\"fk\":{}}}"));
        // The first save succeeds because tearDown left nobody signed in.
        assertTrue(LrLoginActivity.saveLoginResult(first, LoginPlatform.NORMAL));
        // A different user is refused while the first is signed in: the save returns false,
        // lr_UserNotMatch is toasted, and the first user stays.
        assertFalse(LrLoginActivity.saveLoginResult(second, LoginPlatform.NORMAL));
        assertEquals(host.getString(R.string.lr_UserNotMatch), toast());
        assertEquals("one", UserManager.getInstance().getUserInfo().getUserName());
        // Saving the already signed-in user again is accepted.
        assertTrue(LrLoginActivity.saveLoginResult(first, LoginPlatform.NORMAL));
        // JSON without token or user gives null instead of an account.
        assertNull(LrAccountResp.parseAccount(new JSONObject("{}")));
    }
}
