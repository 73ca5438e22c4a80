package com.jalvotra.miaodai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvotra.miaodai.app.activity.BindEmailActivity_;
import com.jalvotra.miaodai.app.activity.TransparentActivity;

import java.util.Collections;

import org.apache.http.impl.cookie.BasicClientCookie;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import unnamed.AppContext;

/** Bind email after login; an expired login turns into the token-expired notice that leads to login. */
@RunWith(RobolectricTestRunner.class)
public class BindEmailJobTest {

    private StandInServer server;
    private BindEmailActivity_ screen;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        screen = Robolectric.buildActivity(BindEmailActivity_.class).setup().get();
        ((EditText) screen.findViewById(R.id.bind_email_et)).setText("me@example.com");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void emailIsBoundWithTheLoginCookie() throws Exception {
        // The cookie is set before the click so the bind request carries it.
        AppContext.getSession().setCookies(Collections.singletonList(new BasicClientCookie("kdtoken", "u1")));
        screen.findViewById(R.id.bind_confirm_btn).performClick();
        StandIn.waitFor(() -> screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void expiredLoginShowsNoticeThenLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        screen.findViewById(R.id.bind_confirm_btn).performClick();
        // The notice is started from the application and not from the screen, so the test polls
        // the application's shadow.
        StandIn.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent notice = shadowOf(app).getNextStartedActivity();
        assertEquals(TransparentActivity.class.getName(), notice.getComponent().getClassName());
        // The notice appears over the bind screen, which stays open.
        assertFalse(screen.isFinishing());

        TransparentActivity transparent = Robolectric.buildActivity(TransparentActivity.class, notice).setup().get();
        // TransparentActivity shows its notice as a dialog, and the latest dialog is that one.
        TextView content = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvContent);
        assertEquals("登录已过期，请重新登录", content.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfimeLonely).performClick();
        assertTrue(transparent.isFinishing());
        // Only part of the class name is checked, so any class with Login in its name passes.
        assertTrue(shadowOf(transparent).getNextStartedActivity().getComponent().getClassName().contains("Login"));
    }
}
