package com.lanrovan.android.messagecentersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

import com.activeandroid.query.Select;
import com.jalvotra.miaodai.app.activity.KuaiDaiMainActivity;
import com.lanrovan.android.messagecentersdk.model.DaoMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import unnamed.IdResources;

/** The message center from a news push: stored news listed, swipe delete, mark all read, clear all (promotions kept). */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterJobTest {

    @Test
    public void newsPushOpensTheListThatDeletesMarksReadAndClears() throws Exception {
        save(1, "Rate cut", "{}");
        save(2, "New fund", "{\"url\":\"https://news.example/2\"}");
        save(3, "Promo", "{\"flag\":\"1\"}");

        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(wifi);
        Intent push = new Intent(RuntimeEnvironment.getApplication(), KuaiDaiMainActivity.class).putExtra("newsId", "2");
        KuaiDaiMainActivity main = Robolectric.buildActivity(KuaiDaiMainActivity.class, push).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), next.getComponent().getClassName());
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class, next).setup().get();
        ListView list = (ListView) center.findViewById(IdResources.lvMessage);
        // the message host named in the code is not reachable here: the failure shows the stored news
        for (int i = 0; i < 100 && list.getAdapter().getCount() != 3; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, list.getAdapter().getCount()); // banner header + two news, no promotion

        ViewGroup row = (ViewGroup) list.getAdapter().getView(1, null, list);
        ((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick(); // the first row's delete button
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, stored().size());
        assertEquals(2, list.getAdapter().getCount());

        center.findViewById(IdResources.ivMore).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("全部已读", ((TextView) ((ViewGroup) menu.getContentView().findViewById(IdResources.llAllRead)).getChildAt(0)).getText().toString());
        menu.getContentView().findViewById(IdResources.llAllRead).performClick();
        for (DaoMessage m : stored()) {
            assertTrue(m.isRead);
        }
        center.findViewById(IdResources.ivMore).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(IdResources.llClear).performClick();
        assertEquals(1, stored().size());
        assertTrue(stored().get(0).isPromotion);
        assertEquals(1, list.getAdapter().getCount());
    }

    private static List<DaoMessage> stored() {
        return new Select().from(DaoMessage.class).execute();
    }

    private static void save(long nid, String title, String attachment) {
        DaoMessage m = new DaoMessage();
        m.nid = nid;
        m.title = title;
        m.summary = title;
        m.createTime = System.currentTimeMillis() / 1000;
        m.attachment = attachment;
        m.isPromotion = attachment.contains("flag");
        m.save();
    }
}
