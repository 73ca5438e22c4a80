package com.jalvotra.miaodai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.jalvotra.miaodai.app.activity.BindTbActivity_;
import com.jalvotra.miaodai.app.activity.FeedbackActivity_;
import com.jalvotra.miaodai.app.activity.SettingActivity_;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import unnamed.AppContext;

/** Feedback is sent and leads back to the settings; a Taobao account is bound with its encrypted password. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackAndBindTbJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        AppContext.getInstance().getAppPreferences().edit().putString("CurrentIp", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void feedbackIsSentThenSettingsOpen() throws Exception {
        FeedbackActivity_ activity = Robolectric.buildActivity(FeedbackActivity_.class).setup().get();
        activity.contentEdit.setText("The repayment page is slow");
        // Content alone does not enable confirm; it is enabled only after the email is also typed
        // on the next line.
        assertFalse(activity.confirmButton.isEnabled());
        activity.emailEdit.setText("me@example.com");
        assertTrue(activity.confirmButton.isEnabled());
        activity.confirmButton.performClick();
        // Sending is asynchronous, so the test waits until the screen finishes and only then
        // checks the toast and the next screen.
        ValidationPhotoJobTest.waitFor(activity::isFinishing);
        assertEquals("反馈已提交，感谢您的意见", ShadowToast.getTextOfLatestToast());
        assertEquals(SettingActivity_.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void taobaoAccountIsBound() throws Exception {
        // taobaoAid is read by the screen from its starting intent, so the intent has to carry it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindTbActivity_.class).putExtra("taobaoAid", "5");
        BindTbActivity_ activity = Robolectric.buildActivity(BindTbActivity_.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.bind_tb_account_et)).setText("buyer");
        ((EditText) activity.findViewById(R.id.bind_tb_password_et)).setText("secret");
        activity.findViewById(R.id.bind_tb_login_btn).performClick();
        // Up to 400 rounds, each sleeping 25 ms of real time and moving the looper clock on by 1
        // s. That is about 10 s of real time and 400 s of looper time, so both background replies
        // and delayed main-thread steps get to run.
        for (int i = 0; i < 400 && !activity.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
