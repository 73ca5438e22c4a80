package com.jalvotra.miaodai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.jalvotra.miaodai.app.activity.ShareActivity_;
import com.soltabex.share.ShareData;
import com.soltabex.share.activity.ChooseShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Invite friends: each button shares to its own target. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {

    @Test
    public void eachButtonSharesToItsOwnTarget() {
        ShareActivity_ share = Robolectric.buildActivity(ShareActivity_.class).setup().get();
        // share types: 12 WeChat, 13 Moments, 8 QQ, 6 QZone, 1 Sina Weibo
        int[][] buttons = {{R.id.llShareWeixin, 12}, {R.id.llShareCircle, 13}, {R.id.llShareQQ, 8}, {R.id.llShareQQZONE, 6}, {R.id.llShareSina, 1}};
        for (int[] button : buttons) {
            share.findViewById(button[0]).performClick();
            Intent chooser = shadowOf(share).getNextStartedActivity();
            assertEquals(ChooseShareActivity.class.getName(), chooser.getComponent().getClassName());
            assertEquals(button[1], ((ShareData) chooser.getSerializableExtra(ChooseShareActivity.SHARE_DATA)).getType());
        }

        Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        ResolveInfo smsApp = new ResolveInfo();
        smsApp.activityInfo = new ActivityInfo();
        smsApp.activityInfo.packageName = "sms.app";
        smsApp.activityInfo.name = "sms.app.Compose";
        shadowOf(share.getPackageManager()).addResolveInfoForIntent(sms, smsApp);
        share.findViewById(R.id.llShareSMS).performClick();
        assertEquals(Intent.ACTION_SENDTO, shadowOf(share).getNextStartedActivity().getAction());
    }
}
