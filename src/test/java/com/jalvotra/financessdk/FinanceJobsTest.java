/*
 * Robolectric tests that drive the finance SDK's screens against a local HTTP server, which is
 * started on a free port before each test and stopped after it. setUp points the app's "CurrentIp"
 * preference at that server, runs the application's onCreate again so the address is read, and
 * logs in a user whose token "token-1" is the one the seeded trades are posted under. Tests seed
 * funds and trades through the server's admin routes, build activities, and poll with waitFor.
 * waitFor idles the main looper between checks, so replies from background requests reach the UI.
 * passRealNameCheck is shared by three tests, and the photo tests write a JPEG where the camera
 * intent says its output goes.
 */
package com.jalvotra.financessdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jalvotra.financessdk.app.activity.AccBindPhoneActivity;
import com.jalvotra.financessdk.app.activity.FinanceActivity;
import com.jalvotra.financessdk.app.activity.FundTradingActivity;
import com.jalvotra.financessdk.app.activity.MoreActivity;
import com.jalvotra.financessdk.app.activity.PersonInfoAuthActivity;
import com.jalvotra.financessdk.app.activity.TransactionRecordActivity;
import com.jalvotra.financessdk.app.activity.WebBaseActivity;
import com.jalvotra.financessdk.data.FundData;
import com.jalvotra.miaodai.R;
import com.jalvotra.miaodai.StandIn;
import com.jalvotra.miaodai.app.JalvotraApplication;
import com.jalvotra.wealthplan.WealthDetail;
import com.jalvotra.wealthplan.WealthPlan;
import com.lanrovan.android.loginregistersdk.model.LrAccountResp;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.FinanceRoutes;
import server.InfraRoutes;
import server.StandInServer;
import unnamed.AppContext;
import unnamed.FundTradingFragment;
import unnamed.LoginPlatform;
import unnamed.UserInfo2;
import unnamed.UserManager;

/** The finance SDK's jobs against the stand-in server: finance tab, wealth plan, real-name check, bind phone, H5 fund links. */
@RunWith(RobolectricTestRunner.class)
public class FinanceJobsTest {

    /**
     * Each test gets its own server, created in setUp and stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server choose a free port, and baseUrl carries whichever port it got.
        server = StandInServer.start(0);
        // commit writes synchronously, so the address is already stored when onCreate runs below.
        AppContext.getInstance().getAppPreferences().edit().putString("CurrentIp", server.baseUrl()).commit();
        // the address setting takes effect when the app starts
        ((JalvotraApplication) RuntimeEnvironment.getApplication()).onCreate();
        // The login response carries only a token; the server matches it against the
        // "token=token-1" field of the trades posted in the tests.
        LrAccountResp resp = new LrAccountResp();
        resp.token = "token-1";
        UserManager.getInstance().setUserInfo(new UserInfo2(resp, LoginPlatform.values()[0]));
        // Sets a logged-in flag in the "kuaidai_session" preferences alongside the user set
        // through UserManager.
        RuntimeEnvironment.getApplication().getSharedPreferences("kuaidai_session", 0).edit().putBoolean("loggedIn", true).commit();
    }

    @After
    public void tearDown() {
        // Stopping the server frees its port and ends its threads before the next test starts a
        // new one.
        server.stop();
    }

    @Test
    public void financeTabShowsMarketAssetsInSyncTradePagesAndMore() throws Exception {
        // Exactly two funds are seeded, which is why the market list below waits for a count of 2.
        StandIn.post(server, "/kuaidai/admin/funds", "code=000001&name=稳健债券A&nav=1.052");
        StandIn.post(server, "/kuaidai/admin/funds", "code=000003&name=成长混合&nav=2.311");
        // Kind 1 adds shares: 500 of 000003 here and 11 × 100 of 000001 in the loop, and the kind
        // 2 trade removes 100. That leaves 1000 and 500 shares across 13 trades.
        StandIn.post(server, "/kuaidai/admin/trades", "token=token-1&kind=1&code=000003&shares=500&time=2026-02-10 14:30");
        for (int i = 0; i < 11; i++) {
            StandIn.post(server, "/kuaidai/admin/trades", "token=token-1&kind=1&code=000001&shares=100&time=2026-03-" + (10 + i) + " 09:30");
        }
        StandIn.post(server, "/kuaidai/admin/trades", "token=token-1&kind=2&code=000001&shares=100&time=2026-03-25 09:30");
        // setup() runs the activity through create, start and resume, so its first fund request is
        // already sent.
        FinanceActivity activity = Robolectric.buildActivity(FinanceActivity.class).setup().get();
        ListView market = (ListView) activity.findViewById(R.id.listview);
        // The market list fills asynchronously, so the count is polled; row 1 is the second fund
        // posted.
        waitFor(() -> market.getAdapter().getCount() == 2);
        assertTrue(market.getAdapter().getItem(1).toString().contains("成长混合"));

        // The right tab switches to the assets view; idling lets the tab change and its request
        // run.
        activity.findViewById(R.id.rbRightTab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView assets = (ListView) activity.findViewById(R.id.pull_refresh_listview);
        // Row 0 is the header that header() reads, so the list needs 3 rows in all.
        waitFor(() -> assets.getAdapter() != null && assets.getAdapter().getCount() == 3);
        // 1000 shares of 000001 and 500 of 000003 are valued at 1.0 before the sync; the sync (done on
        // its second call, 2 s later) brings the posted unit values
        assertTrue(header(assets).contains("1500.00"));
        // Each pass moves the main looper's clock 2 s so the delayed sync call fires, sleeps 300
        // ms for the server's reply, and idles to deliver it. At most three passes run, and the
        // loop stops once the total reads 1000 × 1.052 + 500 × 2.311 = 1052 + 1155.5 = 2207.50.
        for (int i = 0; i < 3 && !header(assets).contains("2207.50"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(header(assets).contains("2207.50"));

        // A fresh header row is taken from the adapter, and its transaction-record view is clicked
        // through that row.
        View headerRow = assets.getAdapter().getView(0, null, assets);
        headerRow.findViewById(R.id.tvTransactionRecord).performClick();
        // getNextStartedActivity only returns the recorded intent and does not run the activity,
        // so the record screen is built from that intent.
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransactionRecordActivity.class.getName(), records.getComponent().getClassName());
        TransactionRecordActivity recordScreen = Robolectric.buildActivity(TransactionRecordActivity.class, records).setup().get();
        ListView list = (ListView) recordScreen.findViewById(R.id.listview);
        // pages of 10 come while the end of the list shows, until the server has no more (13 trades)
        waitFor(() -> {
            // Each poll calls loadMore as if the list end were in view; the 13 trades come as a
            // page of 10 and a page of 3, and the adapter holds one row beyond them.
            TransactionRecordActivity.getLoadMoreContainer(recordScreen).loadMore();
            return list.getAdapter().getCount() == 13 + 1;
        });
        // After 14 rows appear, a wait and an idle let any request still in flight land, so the
        // next check catches a duplicate or extra page.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(13 + 1, list.getAdapter().getCount());

        // The settings icon only records a start of MoreActivity; nothing more is checked on it.
        activity.findViewById(R.id.ivSetting).performClick();
        assertEquals(MoreActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wealthPlanScoresThePlanFromTheSelfCheck() {
        // The self-check figures give a monthly balance of 20000 − 5000 = 15000 against assets of
        // 200000.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WealthDetail.class)
                .putExtra("assets", 200000L).putExtra("income", 20000L).putExtra("outcome", 5000L).putExtra("platform", 20);
        WealthDetail detail = Robolectric.buildActivity(WealthDetail.class, start).setup().get();
        detail.findViewById(R.id.crate_plan).performClick();
        // Clicking crate_plan starts WealthPlan with the same figures; the assets extra shows they
        // are passed on.
        Intent planIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(200000L, planIntent.getLongExtra("assets", 0));
        WealthPlan plan = Robolectric.buildActivity(WealthPlan.class, planIntent).setup().get();
        // income 20000 is 0.4 of a full score's half, spending a quarter fills the other half: 70
        assertEquals("70", ((TextView) plan.findViewById(R.id.tv_your_state)).getText().toString());
        // The rating bar shows the score divided by ten: 70 gives 7.
        assertEquals(7f, ((RatingBar) plan.findViewById(R.id.rb_state)).getRating(), 0f);
        // the bracket keeps 8000 a month (balance 15000 is not low), 480000 in assets (200000 is)
        assertEquals(View.GONE, plan.findViewById(R.id.iv_balance_low).getVisibility());
        assertEquals(View.VISIBLE, plan.findViewById(R.id.iv_assets_low).getVisibility());
        // With only the assets shortfall flagged, the buy-fund button stays hidden.
        assertEquals(View.GONE, plan.findViewById(R.id.b_go_buy_fund).getVisibility());
    }

    @Test
    public void realNameCheckPassesWithTheSmsCode() throws Exception {
        // Built without extras, as the screen is when opened on its own rather than from a link.
        PersonInfoAuthActivity auth = Robolectric.buildActivity(PersonInfoAuthActivity.class).setup().get();
        passRealNameCheck(auth);
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
    }

    /**
     * Fills the real-name form, requests an SMS code, then reads the code the server recorded for
     * the phone in FinanceRoutes.SMS_CODES, so no message has to be delivered. After that it
     * confirms and submits, and returns once the screen finishes.
     */
    private static void passRealNameCheck(PersonInfoAuthActivity auth) throws Exception {
        ((EditText) auth.findViewById(R.id.etName)).setText("张三");
        ((EditText) auth.findViewById(R.id.etIdCard)).setText("11010519491231002X");
        ((EditText) auth.findViewById(R.id.etPhone)).setText("13812345678");
        ((EditText) auth.findViewById(R.id.etEmail)).setText("z@example.com");
        auth.findViewById(R.id.tvGetVerify).performClick();
        // The code request is asynchronous, so the map is polled until the server has stored a
        // code for this number.
        waitFor(() -> FinanceRoutes.SMS_CODES.containsKey("13812345678"));
        ((EditText) auth.findViewById(R.id.etVerify)).setText(FinanceRoutes.SMS_CODES.get("13812345678"));
        // btnOk only opens a confirm dialog; the submission itself goes through submit(auth) after
        // the dialog is checked.
        auth.findViewById(R.id.btnOk).performClick();
        assertTrue(PersonInfoAuthActivity.getConfirmDialog(auth).isShowing());
        PersonInfoAuthActivity.submit(auth);
        // The screen finishes only after the server accepts the check;
        // realNameCheckPassesWithTheSmsCode then reads RESULT_OK from it.
        waitFor(auth::isFinishing);
    }

    @Test
    public void buyLinkOfAnUncheckedUserGoesThroughTheRealNameCheckToFundTrading() throws Exception {
        // A buy link naming fund 000001, opened in the SDK's web screen.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebBaseActivity.class)
                .putExtra("form_url", "finapp://buy?code=000001&name=Bond&type=1");
        WebBaseActivity web = Robolectric.buildActivity(WebBaseActivity.class, page).setup().get();
        // The page starts the real-name check for a result, since the logged-in user has not
        // passed it yet; this may happen after a network reply, so it is polled.
        waitFor(() -> shadowOf(web).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult check = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(PersonInfoAuthActivity.class.getName(), check.intent.getComponent().getClassName());
        PersonInfoAuthActivity auth = Robolectric.buildActivity(PersonInfoAuthActivity.class, check.intent).setup().get();
        passRealNameCheck(auth);
        // The auth screen's result is handed back to the web page, which then starts
        // FundTradingActivity with the fund in "extra_fund".
        shadowOf(web).receiveResult(check.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        Intent trade = shadowOf(web).getNextStartedActivity();
        assertEquals(FundTradingActivity.class.getName(), trade.getComponent().getClassName());
        assertEquals("000001", ((FundData) trade.getParcelableExtra("extra_fund")).getFundCode());
        FundTradingActivity screen = Robolectric.buildActivity(FundTradingActivity.class, trade).setup().get();
        // The trading screen built from that intent stays open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void fundTradingOfALoggedInUserStaysOpenWhenAnotherScreenReturns() throws Exception {
        // Passing the check first marks the user as checked on the server, so the buy link's
        // intent is used directly as the trading screen's intent.
        passRealNameCheck(Robolectric.buildActivity(PersonInfoAuthActivity.class).setup().get());
        WebBaseActivity web = Robolectric.buildActivity(WebBaseActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebBaseActivity.class)
                .putExtra("form_url", "finapp://buy?code=000001&name=Bond&type=1")).setup().get();
        waitFor(() -> shadowOf(web).peekNextStartedActivityForResult() != null);
        ActivityController<FundTradingActivity> trade = Robolectric.buildActivity(FundTradingActivity.class, shadowOf(web).getNextStartedActivityForResult().intent).setup();
        FundTradingActivity screen = trade.get();
        // the trading screen opens another screen for its result and is stopped meanwhile
        Intent other = new Intent(screen, PersonInfoAuthActivity.class);
        // Starting from the fragment routes the result back through the fragment's request code,
        // not the activity's.
        screen.getSupportFragmentManager().findFragmentById(R.id.content).startActivityForResult(other, 1);
        // The screen is paused and stopped while the other screen is open, and the result arrives
        // while it is stopped.
        trade.pause().stop();
        shadowOf(screen).receiveResult(other, Activity.RESULT_OK, new Intent());
        assertFalse(screen.isFinishing());
        // After the result, the screen must still be open and must still show FundTradingFragment
        // in R.id.content.
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.content) instanceof FundTradingFragment);
    }

    @Test
    public void appLinkTheSdkDoesNotKnowGoesToTheAppsWebPage() {
        // A finapp link whose host the SDK has no handler for.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebBaseActivity.class)
                .putExtra("form_url", "finapp://newFeature?id=1");
        Intent next = shadowOf(Robolectric.buildActivity(WebBaseActivity.class, page).setup().get()).getNextStartedActivity();
        // The link is passed on unchanged in "pushOpenUrl" to the app's WebActivity_ screen.
        assertEquals("com.jalvotra.miaodai.app.activity.WebActivity_", next.getComponent().getClassName());
        assertEquals("finapp://newFeature?id=1", next.getStringExtra("pushOpenUrl"));
    }

    @Test
    public void photoOfAFinancePageIsNotSentOffline() throws Exception {
        WebBaseActivity web = Robolectric.buildActivity(WebBaseActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebBaseActivity.class)
                .putExtra("form_url", "finapp://takephoto?mode=2&size=200&tipSeconds=0&token=t&uploadUrl=" + server.baseUrl())).setup().get();
        Intent camera = shadowOf(web).getNextStartedActivityForResult().intent;
        // A null active network models being offline when the photo comes back.
        shadowOf((ConnectivityManager) web.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(web).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // Instead of an upload, the no-network prompt is toasted.
        waitFor(() -> web.getString(R.string.fin_sdk_txtNoNetworkPrompt).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void takenPhotoOfAFinancePageIsUploaded() throws Exception {
        // photoPage's link names the server's /infra/upload route as the upload address.
        WebBaseActivity web = photoPage().get();
        Intent camera = shadowOf(web).getNextStartedActivityForResult().intent;
        // The file has to exist before the result arrives, because the page reads it from the
        // output path it gave the camera.
        File photo = takenPhoto(camera);
        shadowOf(web).receiveResult(camera, Activity.RESULT_OK, new Intent());
        waitFor(() -> web.getString(R.string.fin_sdk_update_picture_success).equals(ShadowToast.getTextOfLatestToast()));
        // The server's FILES map is keyed by file name, so the photo's name being present shows
        // the upload reached it.
        assertTrue(InfraRoutes.FILES.containsKey(photo.getName()));
    }

    @Test
    public void photoTakenWhileAFinancePageWasRecreatedIsUploaded() throws Exception {
        ActivityController<WebBaseActivity> page = photoPage();
        Intent camera = shadowOf(page.get()).getNextStartedActivityForResult().intent;
        File photo = takenPhoto(camera);
        // Recreating before the result means the new page has to find the photo's path without the
        // camera intent it sent.
        WebBaseActivity web = page.recreate().get();
        shadowOf(web).receiveResult(camera, Activity.RESULT_OK, new Intent());
        waitFor(() -> web.getString(R.string.fin_sdk_update_picture_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(InfraRoutes.FILES.containsKey(photo.getName()));
    }

    @Test
    public void phoneIsBoundWithItsSmsCodeAndAWrongCodeIsRefused() throws Exception {
        // The phone to bind arrives in "ekUserPhone"; the code request below is sent for it.
        AccBindPhoneActivity bind = Robolectric.buildActivity(AccBindPhoneActivity.class,
                new Intent().putExtra("ekUserPhone", "13900001111")).setup().get();
        bind.findViewById(R.id.tvGetVerify).performClick();
        // The sent-code toast shows the number masked to its first three and last four digits.
        waitFor(() -> "验证码已发送至139****1111".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.etVerify)).setText("000000".equals(FinanceRoutes.SMS_CODES.get("13900001111")) ? "111111" : "000000");
        bind.findViewById(R.id.btnOk).performClick();
        // Any toast other than the sent notice is the refusal; the screen must then stay open.
        waitFor(() -> !ShadowToast.getTextOfLatestToast().startsWith("验证码已发送"));
        assertFalse(bind.isFinishing());
        ((EditText) bind.findViewById(R.id.etVerify)).setText(FinanceRoutes.SMS_CODES.get("13900001111"));
        bind.findViewById(R.id.btnOk).performClick();
        waitFor(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
    }

    /** A finance page opened on a takephoto link, which opens the camera. */
    private ActivityController<WebBaseActivity> photoPage() {
        return Robolectric.buildActivity(WebBaseActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebBaseActivity.class)
                .putExtra("form_url", "finapp://takephoto?mode=2&size=200&tipSeconds=0&token=t&uploadUrl=" + server.baseUrl() + "/infra/upload")).setup();
    }

    /** The photo the camera has taken, written where the page asked for it. */
    private static File takenPhoto(Intent camera) throws Exception {
        // The page puts the destination file's URI in MediaStore.EXTRA_OUTPUT; its path is where
        // the photo must be written.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 40 × 30 bitmap compressed to JPEG at quality 90 gives a small valid image
            // file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    /**
     * Reads the first child of a fresh row 0 as the header's text, which holds the asset total.
     */
    private static String header(ListView assets) {
        View row = assets.getAdapter().getView(0, null, assets);
        return ((TextView) ((android.view.ViewGroup) row).getChildAt(0)).getText().toString();
    }

    /**
     * Polls the condition about every 20 ms for up to 10 s, idling the main looper before each
     * check so posted callbacks run. It fails with "timed out" once the time is up.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
