package com.jalvotra.miaodai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalvotra.miaodai.app.JalvotraApplication;
import com.lanrovan.idl.client.RpcAppLocation;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;
import unnamed.ApiConfig;
import unnamed.AppConfig2;
import unnamed.FinanceSdk;
import unnamed.ServiceLocator;

/**
 * The README's start command (not a test: run with -Dtest=AppStart). Starts the stand-in server and finds its
 * address in the app's server-address setting before the app starts, as on a device where SetIpActivity saved
 * it in an earlier run; then runs the app as a device would: the manifest's Application, its MAIN/LAUNCHER
 * activity, the splash followed to the next screen. Each screen goes to target/start-N.png with a line on what
 * it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = AppStart.SavedAddressApplication.class)
public class AppStart {

    /**
     * Set in SavedAddressApplication.onCreate, then read and finally stopped by start().
     */
    private static StandInServer server;

    /** The manifest's Application on a device where the server-address setting was saved before this start. */
    public static class SavedAddressApplication extends JalvotraApplication {
        @Override
        public void onCreate() {
            try {
                // The server has to exist before super.onCreate, which reads the saved address.
                server = StandInServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            // The setting SetIpActivity writes.
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString("CurrentIp", server.baseUrl()).putString("LoanIp", server.baseUrl()).commit();
            super.onCreate();
        }
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The printed URLs show whether each library took up the saved address.
        System.out.println("libraries: login " + ApiConfig.getBaseUrl() + ", finance " + FinanceSdk.getBaseUrl()
                + ", forum " + AppConfig2.getBbsBaseUrl() + ", RPC " + RpcAppLocation.get("finance")
                + ", message center " + ServiceLocator.getBaseUrl());
        // The device is on a Wi-Fi network.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // newInstance takes no type name, so the field is set directly so that code reading the
        // type name sees WIFI.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(wifi);
        System.out.println("application " + app.getClass().getName() + ", server " + server.baseUrl());

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // n caps the walk at five screens, and a null intent ends it early.
        for (int n = 1; intent != null && n <= 5; n++) {
            Activity screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            WebView web = find(screen.getWindow().getDecorView(), WebView.class);
            if (web != null) {
                loadPage(web);
            }
            describe(screen, new File("target/start-" + n + ".png"));
            // Cleared so that only an intent the current screen starts after this point moves the
            // walk on.
            intent = null;
            // A screen that moves on (the splash) starts the next one; the others are left after 3 s.
            for (int i = 0; i < 100 && intent == null && (i < 30 || screen.isFinishing()); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(screen).getNextStartedActivity();
            }
        }
        server.stop();
    }

    /** The browser engine's part, which Robolectric's WebView leaves out: fetch the page, report its title. */
    private static void loadPage(WebView web) throws Exception {
        String url = shadowOf(web).getLastLoadedUrl();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        String html = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The non-greedy match takes the first title, and a page without one reports its URL as
        // the title.
        Matcher title = Pattern.compile("<title>(.*?)</title>").matcher(html);
        // The callbacks run in the order started, title, finished, and the idle afterwards lets
        // the screen act on them.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, title.find() ? title.group(1) : url);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lays out the decor view at exactly 480×800, draws it into a bitmap and writes a PNG. It then
     * prints the screen's class, the tvTitle text if that view is a TextView (otherwise the
     * activity title), and the URL of any WebView.
     */
    private static void describe(Activity screen, File png) throws Exception {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the target directory when it does not exist yet.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        View title = root.findViewById(R.id.tvTitle);
        WebView web = find(root, WebView.class);
        System.out.println(png + ": " + screen.getClass().getSimpleName()
                + ", title \"" + (title instanceof TextView ? ((TextView) title).getText() : screen.getTitle()) + "\""
                + (web == null ? "" : ", loads " + shadowOf(web).getLastLoadedUrl()));
    }

    /**
     * Depth-first search that checks a view before its children and returns the first match, or
     * null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
