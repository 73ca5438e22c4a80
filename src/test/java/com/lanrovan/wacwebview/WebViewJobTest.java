package com.lanrovan.wacwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvotra.miaodai.R;
import com.lanrovan.android.loginregistersdk.activity.LrLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** The in-app web page: title and close from its address, and the page's calls through the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebViewJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pageDrivesTheScreenThroughTheBridge() {
        // navTitle=Fund-Detail is split at the hyphen into the title "Fund" and the subtitle
        // "Detail"; navClose=1 shows the close text.
        String url = server.baseUrl() + "/h5/page?navTitle=Fund-Detail&navClose=1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WvWebViewActivity.class).putExtra("from_url", url);
        WvWebViewActivity activity = Robolectric.buildActivity(WvWebViewActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        WebView web = activity.getWebView();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("Fund", ((TextView) activity.findViewById(R.id.wv_titleMain)).getText().toString());
        assertEquals("Detail", ((TextView) activity.findViewById(R.id.wv_titleSub)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wv_close_text).getVisibility());

        call(web, "{\"action\":\"getActionList\",\"params\":{}}", "onList");
        String answer = shadowOf(web).getLastLoadedUrl();
        // The reply names the callback id and lists the supported actions, openNewWebView among
        // them.
        assertTrue(answer, answer.startsWith("javascript:") && answer.contains("onList") && answer.contains("openNewWebView"));

        // The callback id is empty here: the action draws a Share text button, and a tap on it
        // sends its own callbackId, onShare, back to the page.
        call(web, "{\"action\":\"customClientNavButton\",\"params\":{\"data\":[{\"type\":\"text\",\"text\":\"Share\",\"callbackId\":\"onShare\"}]}}", "");
        LinearLayout buttons = activity.findViewById(R.id.wv_web_btn_container);
        assertEquals("Share", ((TextView) buttons.getChildAt(0)).getText().toString());
        buttons.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("onShare"));

        call(web, "{\"action\":\"openNewWebView\",\"params\":{\"url\":\"" + server.baseUrl() + "/h5/next\"}}", "");
        // The new page is started for a result, with its address in from_url.
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WvWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/h5/next", next.getStringExtra("from_url"));

        // After this action, the left header button closes the screen with RESULT_OK and hands the
        // message back in the data_js_call extra.
        call(web, "{\"action\":\"transformBackToClose\",\"params\":{\"message\":\"kept\"}}", "");
        activity.findViewById(R.id.wv_head_left_text).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("kept", shadowOf(activity).getResultIntent().getStringExtra("data_js_call"));
    }

    @Test
    public void pagesLoginLinkOpensTheLoginScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WvWebViewActivity.class).putExtra("from_url", server.baseUrl() + "/h5/page");
        WvWebViewActivity activity = Robolectric.buildActivity(WvWebViewActivity.class, intent).setup().get();
        WebView web = activity.getWebView();
        call(web, "{\"action\":\"isSupportNativePage\",\"params\":{\"url\":\"lanrovan://login\"}}", "onSupport");
        // The reply carries true for the login address.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("true"));

        call(web, "{\"action\":\"doLogin\",\"params\":{}}", "");
        assertEquals(LrLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static void call(WebView web, String json, String callbackId) {
        WvBaseWebFragment$JavaScriptInterfaceForSafeJsWebView.handleMessageFromJs(web, json, callbackId, null, null, null);
        ShadowLooper.idleMainLooper();
    }
}
