package com.jalvotra.miaodai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvotra.miaodai.app.activity.PersonInfoActivity_;
import com.jalvotra.miaodai.app.activity.SetIpActivity_;
import com.jalvotra.miaodai.app.activity.SettingActivity_;
import com.jalvotra.miaodai.app.service.DownloadApkService_;
import com.jalvotra.miaodai.mode.remote.result.UserInfo;
import com.jalvotra.miaodai.mode.remote.result.UserInfoResult;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import unnamed.AppContext;
import unnamed.AppUtil;
import unnamed.MessageDialog;

/** Settings: check for update against the stand-in, download the APK, open the installer; user name, person info; server address. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    /**
     * Started fresh for each test and stopped in tearDown, so a version published in one test does
     * not leak into the next.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newVersionIsDownloadedAndOpened() throws Exception {
        // Publishes version 99.0 with the body the download should return, so the check made when
        // the screen opens finds a newer version.
        StandIn.post(server, "/kuaidai/admin/publish?version=99.0", "APK-BYTES");
        Application app = RuntimeEnvironment.getApplication();
        SettingActivity_ settings = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        TextView label = (TextView) settings.findViewById(R.id.setting_update_result_tv);
        // The label changes only once the background check has answered.
        StandIn.waitFor(() -> settings.getString(R.string.tip_new_version).equals(label.getText().toString()));

        // Not on wifi: the download starts once the user confirms.
        settings.findViewById(R.id.setting_check_update_layout).performClick();
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfime).performClick();
        // Confirming starts the download service with the version to fetch.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DownloadApkService_.class.getName(), start.getComponent().getClassName());
        assertEquals("99.0", start.getStringExtra("downloadVersion"));

        // Robolectric records started services but does not run them, so the service is created
        // and started by hand with flags 0 and start id 1.
        Robolectric.buildService(DownloadApkService_.class, start).create().startCommand(0, 1);
        StandIn.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer is pointed at the downloaded file, whose bytes are exactly the published
        // body.
        assertEquals("APK-BYTES", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8"));
    }

    @Test
    public void upToDateShowsVersionAndMessage() throws Exception {
        SettingActivity_ settings = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        TextView label = (TextView) settings.findViewById(R.id.setting_update_result_tv);
        // With no version published, the label shows the installed version name prefixed with
        // "v.".
        assertEquals("v." + AppUtil.getVersionName(), label.getText().toString());
        settings.findViewById(R.id.setting_check_update_layout).performClick();
        StandIn.waitFor(() -> "已是最新版本！".equals(ShadowToast.getTextOfLatestToast()));
        // An up-to-date check starts no download service.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() == null);
    }

    @Test
    public void loggedInUserOpensPersonInfo() {
        UserInfoResult login = new UserInfoResult();
        login.userInfo = new UserInfo();
        login.userInfo.account = "u1";
        login.userInfo.email = "u1@example.com";
        // The session holds the user before the screen is built, and the name is checked right
        // after setup.
        AppContext.getSession().setUserInfo(login);
        SettingActivity_ settings = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        assertEquals("u1", ((TextView) settings.findViewById(R.id.setting_username_tv)).getText().toString());
        settings.findViewById(R.id.setting_login_layout).performClick();
        Intent person = shadowOf(settings).getNextStartedActivity();
        // The person-info screen is built from the intent the settings screen started, so it gets
        // whatever the settings screen passed.
        PersonInfoActivity_ info = Robolectric.buildActivity(PersonInfoActivity_.class, person).setup().get();
        assertEquals("u1@example.com", ((TextView) info.findViewById(R.id.person_email_tv)).getText().toString());
    }

    @Test
    public void serverAddressIsSavedOnlyWhenBothAreGiven() {
        SetIpActivity_ setIp = Robolectric.buildActivity(SetIpActivity_.class).setup().get();
        EditText current = (EditText) setIp.findViewById(R.id.ip_et1);
        EditText loan = (EditText) setIp.findViewById(R.id.ip_et2);
        current.setText("http://dev.example");
        // With the loan address empty nothing is saved: "LoanIp" stays unset.
        loan.setText("");
        setIp.findViewById(R.id.test).performClick();
        assertNull(AppContext.getInstance().getAppPreferences().getString("LoanIp", null));

        // The release button fills both fields; the test button then saves them, the base URL
        // becomes the release loan address and the screen finishes.
        setIp.findViewById(R.id.release_ip).performClick();
        setIp.findViewById(R.id.test).performClick();
        assertEquals("https://loan.example", AppContext.getBaseUrl());
        assertTrue(setIp.isFinishing());
    }
}
