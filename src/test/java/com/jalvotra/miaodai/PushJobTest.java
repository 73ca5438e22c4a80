package com.jalvotra.miaodai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.igexin.sdk.PushManager;
import com.jalvotra.miaodai.app.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import unnamed.AppContext;

/** Push: the SDK's client id is kept; a message becomes a notification that opens the app at its page. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    @Test
    public void messageBecomesNotificationOpeningTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        // Idling lets the start-up registration with the push SDK run, after which a client id is
        // expected in the preferences.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppContext.getPreferences().getString("push_user_id", "").isEmpty());

        deliver(app, "{\"title\":\"Loan approved\",\"description\":\"Details\",\"url\":\"http://h5/loan/1\","
                + "\"notification_basic_style\":1,\"custom_content\":{\"newsId\":\"n9\"}}");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(Notification.DEFAULT_ALL, n.defaults);
        // The notification title is the app's fixed loan-reminder text, not the message's title
        // field.
        assertEquals("借款提醒", n.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(LaunchActivity.class.getName(), open.getComponent().getClassName());
        // The message's url and newsId travel as extras so the launch screen can open at that
        // page.
        assertEquals("http://h5/loan/1", open.getStringExtra("kuai_dai_url"));
        assertEquals("n9", open.getStringExtra("newsId"));
    }

    @Test
    public void messageWithoutNewsIdIsDropped() {
        Application app = RuntimeEnvironment.getApplication();
        // No custom_content means no newsId, so no notification is posted.
        deliver(app, "{\"title\":\"Loan approved\",\"url\":\"http://h5/loan/1\"}");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void changedClientIdIsSubmittedAfterTheFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer server = StandIn.start();
        try {
            // The session is marked logged in before any client id arrives.
            app.getSharedPreferences("kuaidai_session", 0).edit().putBoolean("loggedIn", true).commit();
            clientId(app, "cid-first");
            // the server's confirmation of an id is kept as the last submitted one
            StandIn.waitFor(() -> "cid-first".equals(AppContext.getSharedPreferences().getString("last_submit_push_user_id", null)));
            // A different id arrives later; the second wait shows it replaces the first as the
            // last submitted one.
            clientId(app, "cid-changed");
            StandIn.waitFor(() -> "cid-changed".equals(AppContext.getSharedPreferences().getString("last_submit_push_user_id", null)));
        } finally {
            // Stopped even when a wait times out, so the server never outlives the test.
            server.stop();
        }
    }

    /** The push SDK hands the app a (new) client id. */
    private static void clientId(Context context, String cid) {
        // Limited to the app's own package and carrying the action code and client id that the SDK
        // sends.
        context.sendBroadcast(new Intent(PushManager.action(context)).setPackage(context.getPackageName())
                .putExtra("action", 10002).putExtra("clientid", cid));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void deliver(Context context, String json) {
        PushManager.getInstance().deliver(context, "task1", "msg1", json.getBytes());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
