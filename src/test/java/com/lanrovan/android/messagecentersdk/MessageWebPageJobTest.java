/*
 * Drives a message web page screen from its start intent through the WebViewClient it installs,
 * checking how the client treats each kind of address it meets. The WebView and its client are
 * read back through Robolectric shadows. URLs and an error are then fed to the client directly, so
 * each branch is checked by its return value, the last loaded address, the next started activity
 * or the screen's state.
 */
package com.lanrovan.android.messagecentersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.IdResources;

/** A message's web page: it loads the link, routes the links it meets, goes back on close, shows errors. */
@RunWith(RobolectricTestRunner.class)
public class MessageWebPageJobTest {

    @Test
    public void pageLoadsAndRoutesItsLinks() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("openUrl", "https://news.example/m/1").putExtra("hasActionBar", true);
        WebActivity page = Robolectric.buildActivity(WebActivity.class, start).setup().get();
        WebView web = (WebView) page.findViewById(IdResources.wvMessageDetail);
        assertEquals("https://news.example/m/1", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();

        // A plain link is answered with false, and the shadow then shows it as the last loaded
        // address, so the same page moves on to it.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://news.example/m/2"));
        assertEquals("https://news.example/m/2", shadowOf(web).getLastLoadedUrl());

        // A popup=1 query is taken over by the client: it returns true and starts a second page
        // for that address with its action bar turned off.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://news.example/m/3?popup=1"));
        Intent popup = shadowOf(page).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals("https://news.example/m/3?popup=1", popup.getStringExtra("openUrl"));
        assertFalse(popup.getBooleanExtra("hasActionBar", true));

        // Forum popups go to the host app's own web page.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://bbs.forum.example/t/9?popup=1"));
        assertEquals("https://bbs.forum.example/t/9?popup=1", shadowOf(page).getNextStartedActivity().getStringExtra("pushOpenUrl"));

        // An error for the current address makes the error layout visible.
        client.onReceivedError(web, -2, "offline", "https://news.example/m/2");
        assertEquals(View.VISIBLE, page.findViewById(IdResources.llWebError).getVisibility());
        assertTrue(client.shouldOverrideUrlLoading(web, "lanrovan://close"));
        assertTrue(page.isFinishing());
    }
}
