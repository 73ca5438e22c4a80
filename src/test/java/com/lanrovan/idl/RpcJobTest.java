package com.lanrovan.idl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalvotra.miaodai.app.JalvotraApplication;
import com.lanrovan.android.loginregistersdk.model.LrAccountResp;
import com.lanrovan.finance.useraccount.models.UserAccountModel;
import com.lanrovan.idl.service.ResultError;
import com.lanrovan.pack.factory.Cast;
import com.lanrovan.pack.factory.CastFactory;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.FinanceRoutes;
import server.StandInServer;
import unnamed.AppContext;
import unnamed.FinanceApi;
import unnamed.LoginPlatform;
import unnamed.ResultCallback2;
import unnamed.ServiceLocator2;
import unnamed.UserInfo2;
import unnamed.UserManager;

/** The msgpack RPC client: a call's arguments reach the server and its result or error comes back. */
@RunWith(RobolectricTestRunner.class)
public class RpcJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        // commit writes synchronously, so the address is stored before onCreate below reads it.
        AppContext.getInstance().getAppPreferences().edit().putString("CurrentIp", server.baseUrl()).commit();
        // The RPC address is handed over at start, as after SetIpActivity and a restart.
        ((JalvotraApplication) RuntimeEnvironment.getApplication()).onCreate();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void callReturnsResultAndUnauthorisedEndsSession() {
        LrAccountResp account = new LrAccountResp();
        account.token = "tok-1";
        UserManager.getInstance().setUserInfo(new UserInfo2(account, LoginPlatform.NORMAL));
        FinanceApi api = ServiceLocator2.getFinanceApi();
        // One slot per call, filled from inside the callbacks; a null slot means that call has not
        // answered yet.
        Object[] result = new Object[2];
        api.checkVerify("13800000001", new ResultCallback2<Boolean>() {
            @Override
            public void onLoadSuccess(Boolean data) {
                result[0] = data;
            }
        });
        waitFor(() -> result[0] != null);
        assertEquals(Boolean.TRUE, result[0]);
        // The server holds an SMS code for this number, which shows the argument reached it
        // unchanged.
        assertNotNull(FinanceRoutes.SMS_CODES.get("13800000001"));

        // The session is marked logged in first so the last assertion can show it cleared; after
        // logout the account call comes back with the code 401.
        RuntimeEnvironment.getApplication().getSharedPreferences("kuaidai_session", 0).edit().putBoolean("loggedIn", true).commit();
        UserManager.getInstance().logout();
        api.fetchAccount(new ResultCallback2<UserAccountModel>() {
            @Override
            public void onLoadSuccess(UserAccountModel data) {
                result[1] = data;
            }

            @Override
            public void onFailure(ResultError error, Throwable throwable) {
                result[1] = error;
                // Calling super keeps the default failure handling running after the error is
                // recorded.
                super.onFailure(error, throwable);
            }
        });
        waitFor(() -> result[1] != null);
        assertEquals("401", ((ResultError) result[1]).code);
        assertFalse(AppContext.getSession().isLoggedIn());
    }

    @Test
    public void msgpackFormatKeepsValuesAndTypes() throws Exception {
        UserAccountModel model = new UserAccountModel();
        // Forty CJK characters are 120 bytes in UTF-8, past msgpack's 31-byte short string, and
        // -70000 lies outside 16 bits, so both need the wider encodings.
        model.realName = "张三".repeat(20);
        model.mobileVerify = -70000;
        model.bind = true;
        Cast cast = CastFactory.getCast(null);
        // Packs the model, a long above the 32-bit range, null and raw bytes, then unpacks them as
        // Object[]; each element must come back with its own type.
        Object[] back = (Object[]) cast.cast(cast.cast(new Object[] {model, 5_000_000_000L, null, new byte[] {1, 2}}, false), Object[].class);
        UserAccountModel copy = (UserAccountModel) Converter.cast(UserAccountModel.class, back[0]);
        assertEquals(model.realName, copy.realName);
        assertEquals(Integer.valueOf(-70000), copy.mobileVerify);
        assertTrue(copy.bind);
        // email was never set, so it must still be null after the round trip.
        assertNull(copy.email);
        assertEquals(5_000_000_000L, back[1]);
        assertNull(back[2]);
        assertArrayEquals(new byte[] {1, 2}, (byte[]) back[3]);
        assertNull(CastFactory.getCastHasNull("x"));
    }

    public static void waitFor(BooleanSupplier condition) {
        // Ten-second deadline; if the condition is still false after it, the assertion fails with
        // "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs the main looper's pending tasks so posted callbacks can fire, then sleeps 20 ms
            // so other threads can progress.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
