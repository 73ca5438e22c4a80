/*
 * Opens the invite screen and clicks its share buttons, reading the intents Robolectric records
 * instead of launching other apps. Five buttons lead to the share library's chooser with a
 * ShareData of the button's type; SMS goes straight to a messaging app, and the Sina button is
 * followed through the chooser into the library's compose screen.
 */
package com.jalvotra.miaodai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.jalvotra.miaodai.app.activity.ShareActivity_;
import com.soltabex.share.ShareData;
import com.soltabex.share.activity.ChooseShareActivity;
import com.soltabex.share.activity.WeiboShareOutGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Invite friends: each button shares the app's invite to its own target. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {

    @Test
    public void eachButtonSharesToItsOwnTarget() {
        ShareActivity_ share = Robolectric.buildActivity(ShareActivity_.class).setup().get();
        // share types: 12 WeChat, 13 Moments, 8 QQ, 6 QZone, 1 Sina Weibo
        int[][] buttons = {{R.id.llShareWeixin, 12}, {R.id.llShareCircle, 13}, {R.id.llShareQQ, 8}, {R.id.llShareQQZONE, 6}, {R.id.llShareSina, 1}};
        for (int[] button : buttons) {
            share.findViewById(button[0]).performClick();
            // Each click's intent is taken off the recorded queue, so the next round sees only its
            // own.
            Intent chooser = shadowOf(share).getNextStartedActivity();
            assertEquals(ChooseShareActivity.class.getName(), chooser.getComponent().getClassName());
            assertEquals(button[1], ((ShareData) chooser.getSerializableExtra(ChooseShareActivity.SHARE_DATA)).getType());
        }
    }

    @Test
    public void smsAndSinaWeiboCarryTheInvite() {
        ShareActivity_ share = Robolectric.buildActivity(ShareActivity_.class).setup().get();
        String url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.jalvotra.miaodai";
        String content = "【快贷-手机借钱神器】我刚刚在快贷拿到3000元免费贷款，3分钟申请，3小时到账，现在申请还有多个免费名额";
        Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        ResolveInfo smsApp = new ResolveInfo();
        smsApp.activityInfo = new ActivityInfo();
        smsApp.activityInfo.packageName = "sms.app";
        smsApp.activityInfo.name = "sms.app.Compose";
        // Registers a messaging app that answers the smsto: intent, so the SMS button has an app
        // to start.
        shadowOf(share.getPackageManager()).addResolveInfoForIntent(sms, smsApp);
        share.findViewById(R.id.llShareSMS).performClick();
        // The SMS body is the app name, the invite text and the link joined with no separators.
        assertEquals("快贷" + content + url, shadowOf(share).getNextStartedActivity().getStringExtra("sms_body"));

        share.findViewById(R.id.llShareSina).performClick();
        ChooseShareActivity chooser = Robolectric.buildActivity(ChooseShareActivity.class, shadowOf(share).getNextStartedActivity()).setup().get();
        WeiboShareOutGo compose = Robolectric.buildActivity(WeiboShareOutGo.class, shadowOf(chooser).getNextStartedActivity()).setup().get();
        // The compose screen gets the same text and link joined by one space, without the app-name
        // prefix.
        assertEquals(content + " " + url, ((TextView) compose.findViewById(com.soltabex.share.R.id.editText)).getText().toString());
    }
}
