package com.jalvotra.miaodai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.jalvotra.miaodai.app.activity.RegisterStatementActivity;
import com.jalvotra.miaodai.app.activity.TestActivity;
import com.jalvotra.miaodai.app.activity.TreasureChestActivity;
import com.jalvotra.miaodai.app.activity.WebActivity_;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import server.StandInServer;
import unnamed.AppContext;
import unnamed.AppContext3;
import unnamed.BridgeConfig;

/** Web pages: the push-opened page with its JS close bridge, the service window (tiles and banners), the registration statement. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesJobTest {

    /**
     * Passes the URL as the "pushOpenUrl" extra and runs setup() so the page is created, started
     * and resumed before the test looks at its views.
     */
    private static WebActivity_ open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity_.class).putExtra("pushOpenUrl", url);
        return Robolectric.buildActivity(WebActivity_.class, intent).setup().get();
    }

    @Test
    public void pushPageClosesThroughItsJsBridge() throws Exception {
        WebActivity_ page = open("http://news.example/a");
        WebView web = (WebView) page.findViewById(R.id.wbWebWindow);
        assertEquals("http://news.example/a", shadowOf(web).getLastLoadedUrl());
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        // Reporting 100% progress makes the page load a script that sets window.web; the next
        // assertion finds that script as the last loaded URL.
        chrome.onProgressChanged(web, 100);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("window.web="));

        // JsPromptResult needs a JsResult.ResultReceiver, a nested interface reached here by name
        // and reflection; the proxy answers every call with null, so confirming or cancelling the
        // result does nothing.
        Class<?> receiverType = Class.forName("android.webkit.JsResult$ResultReceiver");
        Object receiver = Proxy.newProxyInstance(receiverType.getClassLoader(), new Class<?>[]{receiverType}, (p, m, a) -> null);
        JsPromptResult result = ReflectionHelpers.callConstructor(JsPromptResult.class, ClassParameter.from(receiverType, receiver));
        assertFalse(page.isFinishing());
        // A prompt whose message is "jsbridge:" plus JSON naming the "close" method must be
        // handled by the bridge (true returned) and must finish the page.
        assertTrue(chrome.onJsPrompt(web, "", "jsbridge:{\"method\":\"close\",\"args\":[]}", "", result));
        assertTrue(page.isFinishing());
    }

    @Test
    public void closeHomeLinkLeavesThePage() {
        WebActivity_ page = open("http://news.example/a");
        WebView web = (WebView) page.findViewById(R.id.wbWebWindow);
        // The client must claim this internal-scheme link by returning true rather than letting
        // the WebView load it, and the page finishes.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "lanrovanInternal://closeHome"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void serviceWindowShowsThePublishedTilesAndBanners() throws Exception {
        StandInServer server = StandIn.start();
        try {
            // Both tiles have status 0 and orderNo 1 and 2, and the grid check expects them in
            // that order.
            StandIn.post(server, "/kuaidai/admin/treasures", "[{\"id\":1,\"name\":\"信用卡还款\",\"orderNo\":1,\"status\":0},"
                    + "{\"id\":2,\"name\":\"话费充值\",\"orderNo\":2,\"status\":0}]");
            StandIn.post(server, "/kuaidai/admin/banners?type=1", "[{\"id\":7,\"name\":\"新人礼包\",\"url\":\"http://banner.example/7\",\"type\":1,\"status\":2}]");
            AppContext3.init(RuntimeEnvironment.getApplication(), new BridgeConfig(server.baseUrl(), false, "1.0", "64", ""));
            TreasureChestActivity chest = Robolectric.buildActivity(TreasureChestActivity.class, new Intent(
                    RuntimeEnvironment.getApplication(), TreasureChestActivity.class).putExtra("title", "生活服务")).setup().get();
            assertEquals("生活服务", ((TextView) chest.findViewById(R.id.sw_head_center_text)).getText().toString());
            // The tiles and banners arrive asynchronously, so waitFor polls until the grid holds 2
            // items and the pager 1.
            StandIn.waitFor(() -> chest.findViewById(R.id.sw_gridView) != null
                    && ((GridView) chest.findViewById(R.id.sw_gridView)).getCount() == 2
                    && ((ViewPager) chest.findViewById(R.id.sw_viewPager)).getAdapter().getCount() == 1);
            View screen = chest.getWindow().getDecorView();
            // An AdapterView creates its child views only during layout, so the decor view is
            // measured and laid out at 720x1280 before getChildAt is used.
            screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 720, 1280);
            GridView grid = (GridView) chest.findViewById(R.id.sw_gridView);
            assertEquals("信用卡还款", ((TextView) grid.getChildAt(0).findViewById(R.id.sw_paymentName)).getText().toString());
            assertEquals("话费充值", ((TextView) grid.getChildAt(1).findViewById(R.id.sw_paymentName)).getText().toString());
            View banner = ((ViewPager) chest.findViewById(R.id.sw_viewPager)).getChildAt(0);
            // The banner's name from the posted JSON becomes its content description.
            assertEquals("新人礼包", banner.getContentDescription());
            banner.performClick();
            // Clicking the banner starts a page that gets the banner's url as its "pushOpenUrl"
            // extra.
            assertEquals("http://banner.example/7", shadowOf(chest).getNextStartedActivity().getStringExtra("pushOpenUrl"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void testScreenShowsItsWebFragment() {
        StandIn.mobileNetwork();
        TestActivity page = Robolectric.buildActivity(TestActivity.class).setup().get();
        // isShown is true only if the view and all its ancestors are visible, so the fragment's
        // WebView must be attached and showing.
        assertTrue(page.findViewById(R.id.base_web_webview).isShown());
    }

    @Test
    public void registrationStatementIsShown() {
        StandIn.mobileNetwork();
        RegisterStatementActivity page = Robolectric.buildActivity(RegisterStatementActivity.class).setup().get();
        WebView web = (WebView) page.findViewById(R.id.kuaidai_webview);
        // The expected URL is the app's base URL plus the fixed statement path.
        assertEquals(AppContext.getBaseUrl() + "/kuaidai/setting/statement/register", shadowOf(web).getLastLoadedUrl());
    }
}
