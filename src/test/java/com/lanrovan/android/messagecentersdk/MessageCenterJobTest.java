package com.lanrovan.android.messagecentersdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvotra.miaodai.app.JalvotraApplication;
import com.jalvotra.miaodai.app.activity.KuaiDaiMainActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import server.StandInServer;
import unnamed.AppContext;
import unnamed.AppUtil;
import unnamed.ColorResources;
import unnamed.IdResources;
import unnamed.ServiceLocator;

/** The message center from a news push: the server's news listed, swipe delete, mark all read, clear all. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterJobTest {

    @Test
    public void newsPushOpensTheServersListThatDeletesMarksReadAndClears() throws Exception {
        StandInServer server = StandInServer.start(0);
        send(server, "降息通知");
        send(server, "新基金上线");
        // commit() writes synchronously, so the onCreate call below already reads the new address.
        AppContext.getInstance().getAppPreferences().edit().putString("CurrentIp", server.baseUrl()).commit();
        // the address setting takes effect when the app starts
        ((JalvotraApplication) RuntimeEnvironment.getApplication()).onCreate();
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The type name is set on the field directly so the network reports itself as "WIFI".
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(wifi);

        Intent push = new Intent(RuntimeEnvironment.getApplication(), KuaiDaiMainActivity.class).putExtra("newsId", "2");
        KuaiDaiMainActivity main = Robolectric.buildActivity(KuaiDaiMainActivity.class, push).setup().get();
        // The main activity itself starts the message center when given a newsId; building from
        // that intent keeps its extras.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), next.getComponent().getClassName());
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class, next).setup().get();
        ListView list = (ListView) center.findViewById(IdResources.lvMessage);
        // Polls up to 100 times, 100 ms apart (about 10 s), idling the main looper each time so
        // posted callbacks that fill the list can run.
        for (int i = 0; i < 100 && list.getAdapter().getCount() != 3; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, list.getAdapter().getCount()); // banner header + the two news, newest first
        // Position 0 is the banner header, so position 1 is the first news item.
        assertEquals("新基金上线", title(list, 1).getText().toString());
        // the list was asked for with the device's headers
        Map<String, String> headers = ReflectionHelpers.getField(ServiceLocator.getApiClient(), "headers");
        assertEquals(AppContext.getMachineCode(), headers.get("X-DEVICEID"));
        assertEquals(AppUtil.getVersionName(), headers.get("X-APPVER"));
        assertEquals("64", headers.get("X-PLATFORM"));

        ViewGroup row = (ViewGroup) list.getAdapter().getView(1, null, list);
        ((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick(); // the first row's delete button
        // Idling runs the deletion, so the count drops from 3 to 2 and the older message moves up
        // to position 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("降息通知", title(list, 1).getText().toString());

        center.findViewById(IdResources.ivMore).performClick();
        // The overflow button shows a popup, and it is taken as the application's latest popup
        // window.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("全部已读", ((TextView) ((ViewGroup) menu.getContentView().findViewById(IdResources.llAllRead)).getChildAt(0)).getText().toString());
        menu.getContentView().findViewById(IdResources.llAllRead).performClick();
        // After "mark all read" the title is drawn in the mc_txt_grey_2 colour.
        assertEquals(center.getResources().getColor(ColorResources.mc_txt_grey_2), title(list, 1).getCurrentTextColor());
        center.findViewById(IdResources.ivMore).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(IdResources.llClear).performClick();
        // Clearing leaves only the banner header.
        assertEquals(1, list.getAdapter().getCount());
        server.stop();
    }

    /**
     * getView with a null convertView builds a fresh row each time, so the title reflects the
     * adapter's current data, not a row on screen.
     */
    private static TextView title(ListView list, int position) {
        return (TextView) list.getAdapter().getView(position, null, list).findViewById(IdResources.tvTitle);
    }

    /**
     * The title is URL-encoded as UTF-8 and sent as both title and summary, and the POST must
     * return HTTP 200.
     */
    private static void send(StandInServer server, String title) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/msg/send?title="
                + URLEncoder.encode(title, "UTF-8") + "&summary=" + URLEncoder.encode(title, "UTF-8")).openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
    }
}
