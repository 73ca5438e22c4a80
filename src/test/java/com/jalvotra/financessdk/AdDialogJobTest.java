package com.jalvotra.financessdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.jalvotra.financessdk.app.activity.AdDialogActivity;
import com.jalvotra.miaodai.app.JalvotraApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import unnamed.AppContext;

/** The advert page loads its URL; a failed load shows its error view. Nothing in the first commit opens it. */
@RunWith(RobolectricTestRunner.class)
public class AdDialogJobTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        // The preference has to be written before onCreate runs on the next line, because the app
        // reads the address while it starts.
        AppContext.getInstance().getAppPreferences().edit().putString("CurrentIp", server.baseUrl()).commit();
        ((JalvotraApplication) RuntimeEnvironment.getApplication()).onCreate();
    }

    @After
    public void tearDown() {
        // Each test gets its own server, and this stops it so the next test can start a fresh one.
        server.stop();
    }

    @Test
    public void adPageLoadsItsUrlAndShowsLoadErrors() {
        Intent next = new Intent(RuntimeEnvironment.getApplication(), AdDialogActivity.class)
                .putExtra("form_url", server.baseUrl() + "/m/ad.htm");
        AdDialogActivity ad = Robolectric.buildActivity(AdDialogActivity.class, next).setup().get();
        WebView view = ad.mWebView;
        assertTrue(shadowOf(view).getLastLoadedUrl().contains("/m/ad.htm"));
        // The failing URL passed is the one the page actually loaded, so the error belongs to the
        // page itself and not to some other resource.
        shadowOf(view).getWebViewClient().onReceivedError(view, -2, "offline", shadowOf(view).getLastLoadedUrl());
        assertEquals(View.VISIBLE, ad.errorView.getVisibility());
        assertTrue(ad.isLoadError);
    }
}
