/*
 * Tests the share library's platform flows, with the vendor apps stood in by registered packages,
 * hand-built vendor answers and the vendor SDK activities. Set-up clears the static data and
 * listener slots the share activities keep between calls. It also binds the app's key service so
 * platform keys travel over AIDL, and builds the host activity every flow starts from. Most flows
 * open ChooseShareActivity or AuthActivity from the started intent, read the vendor request it
 * starts, feed back a vendor response and check what the Recorder heard. The helpers idle the main
 * looper first, since starts and callbacks are posted there.
 */
package com.soltabex.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.GridView;

import com.jalvotra.miaodai.app.activity.SettingActivity_;
import com.jalvotra.miaodai.app.activity.ShareActivity_;
import com.jalvotra.miaodai.wxapi.WXEntryActivity;
import com.jalvotra.miaodai.wxapi.aidl.InitOAuthService;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.soltabex.aidl.IWeiboData;
import com.soltabex.share.Auth.WeiboCenter;
import com.soltabex.share.activity.AuthActivity;
import com.soltabex.share.activity.ChooseShareActivity;
import com.soltabex.share.activity.WeiboShareOutGo;
import com.soltabex.share.listener.ShareListener;
import com.soltabex.share.pay.data.RepaymentInfo;
import com.tencent.connect.common.AssistActivity;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.SinaWeiboData;
import unnamed.ShareHelper;
import unnamed.WeixinShareData;

/** Sharing and third-party authorisation through the share library and the vendor stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {

    /** Records the last result a listener got: "ok", "cancel" or the error text. */
    static class Recorder implements ShareListener {
        /**
         * Stays null until a callback fires, which awaitResult and the missing-key case rely on.
         */
        String result;
        IWeiboData data;

        public void onSuccess(IWeiboData d) { result = "ok"; data = d; }
        public void onError(String desc, IWeiboData d) { result = desc; data = d; }
        public void onCancel(IWeiboData d) { result = "cancel"; data = d; }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final Recorder recorder = new Recorder();
    private Activity host;

    @Before
    public void setUp() {
        // The activities keep pending data and listeners in statics, which outlive a single test,
        // so each test starts with them empty.
        AuthActivity.sWeiboData = null;
        AuthActivity.sAuthListener = null;
        ChooseShareActivity.sWeiboData = null;
        ChooseShareActivity.sShareListener = null;
        // The share library binds the app's key service; this process answers through a plain Binder, as another
        // process would, so the AIDL proxies run.
        final IBinder service = Robolectric.setupService(InitOAuthService.class).onBind(new Intent());
        // A plain Binder subclass has no local interface attached, so asInterface falls back to
        // the proxy, and forwarding transact passes the same codes and parcels to the real
        // service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, InitOAuthService.class), new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return service.transact(code, data, reply, flags);
            }
        });
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void install(String... packages) {
        for (String name : packages) {
            // A bare PackageInfo with a matching applicationInfo is enough for the package manager
            // to report the app as installed.
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        // Idling first lets posted startActivity calls happen; when none is pending the shadow
        // returns null, which the overlong-post case checks.
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static ShareData shareData() {
        ShareData data = new ShareData();
        data.setTitle("Title");
        data.setContent("Borrow fast");
        data.setUrl("https://example.org/invite");
        return data;
    }

    /** Opens the grid as ShareController does and taps one platform. */
    private void tapGrid(int position) {
        ShareController.openShareDialog(host, shareData(), null, recorder);
        ChooseShareActivity grid = Robolectric.buildActivity(ChooseShareActivity.class, nextStarted()).setup().get();
        GridView gridView = (GridView) grid.findViewById(R.id.gridView);
        // Six platforms: going by the checks below, 0 is WeChat, 1 Moments, 2 Sina Weibo, 3 QQ, 4
        // QZone and 5 Tencent Weibo.
        assertEquals(6, gridView.getAdapter().getCount());
        gridView.performItemClick(null, position, position);
    }

    private void answerWeChat(BaseResp resp) {
        Bundle bundle = new Bundle();
        // The response is turned into extras as the WeChat app would send it; creating
        // WXEntryActivity is enough for it to hand them to the library.
        resp.toBundle(bundle);
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(bundle)).create();
    }

    private void awaitResult() throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds; a timeout ends quietly and leaves the
        // next assertion to fail.
        for (int i = 0; i < 500 && recorder.result == null; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    @Test
    public void sharesThroughTheGridToEachTargetAndBySms() throws Exception {
        install(WXAPIFactory.WECHAT_PACKAGE, Tencent.QQ_PACKAGE, "com.sina.weibo");
        String[] weChat = {"WeChat", "Moments"};
        for (int position = 0; position < 2; position++) {
            recorder.result = null;
            tapGrid(position);
            Intent request = nextStarted();
            assertEquals(WXAPIFactory.ACTION_REQUEST, request.getAction());
            // The scene extra equals the grid position, 0 for a chat and 1 for Moments; the
            // message names the failing case.
            assertEquals(weChat[position], position, request.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
            assertEquals("https://example.org/invite", request.getStringExtra("_wxwebpageobject_webpageUrl"));
            answerWeChat(new SendMessageToWX.Resp());
            assertEquals("ok", recorder.result);
            // The recorded data carries the platform type: 12 for a chat share and 13 for Moments,
            // the same codes WeiboCenter reads keys for below.
            assertEquals(position == 0 ? 12 : 13, recorder.data.getType());
        }

        String[] qqActions = {Tencent.ACTION_SHARE_TO_QQ, Tencent.ACTION_SHARE_TO_QZONE};
        for (int i = 0; i < 2; i++) {
            recorder.result = null;
            tapGrid(3 + i);
            // QQ and QZone go through the SDK's AssistActivity, which starts the QQ app's action
            // for a result.
            AssistActivity assist = Robolectric.buildActivity(AssistActivity.class, nextStarted()).create().get();
            Intent request = shadowOf(assist).getNextStartedActivityForResult().intent;
            assertEquals(qqActions[i], request.getAction());
            assertEquals("qq-app-key", request.getStringExtra(Tencent.KEY_APP_ID));
            // A return code of 0 with an empty JSON body is taken as success; QQ records type 8
            // and QZone type 6.
            shadowOf(assist).receiveResult(request, Activity.RESULT_OK,
                    new Intent().putExtra(Tencent.KEY_RET, 0).putExtra(Tencent.KEY_RESPONSE, "{}"));
            assertEquals("ok", recorder.result);
            assertEquals(i == 0 ? 8 : 6, recorder.data.getType());
        }

        recorder.result = null;
        tapGrid(2);
        ActivityController<WeiboShareOutGo> sina = Robolectric.buildActivity(WeiboShareOutGo.class, nextStarted()).setup();
        // Sina opens the compose screen first, and its OK button posts the content and the URL
        // joined by a space.
        sina.get().findViewById(R.id.btnOk).performClick();
        Intent post = nextStarted();
        assertEquals("Borrow fast https://example.org/invite", post.getStringExtra("_weibo_message_text"));
        BaseResponse response = new BaseResponse();
        Bundle answer = new Bundle();
        response.toBundle(answer);
        // Weibo's answer arrives as a new intent on the open compose screen, and an empty response
        // counts as success.
        sina.newIntent(new Intent().putExtras(answer));
        assertEquals("ok", recorder.result);

        // Tencent Weibo's service is gone: posting without a linked account reports the library's own error.
        recorder.result = null;
        tapGrid(5);
        WeiboShareOutGo tencent = Robolectric.buildActivity(WeiboShareOutGo.class, nextStarted()).setup().get();
        tencent.findViewById(R.id.btnOk).performClick();
        awaitResult();
        assertEquals("操作失败, 您还没有关联微博!", recorder.result);
        // The error carries Tencent Weibo's type, 2.
        assertEquals(2, recorder.data.getType());

        ResolveInfo sms = new ResolveInfo();
        sms.activityInfo = new ActivityInfo();
        sms.activityInfo.packageName = "com.android.mms";
        sms.activityInfo.name = "Compose";
        // Registering a handler for smsto: lets the SENDTO intent resolve, so the SMS path starts
        // an activity.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")), sms);
        ShareController.openShareToSMS(host, shareData());
        // Title, content and URL are joined with no separator in sms_body.
        assertEquals("TitleBorrow fasthttps://example.org/invite", nextStarted().getStringExtra("sms_body"));
    }

    @Test
    public void weChatInviteFromSettingsFinishesWithTheManifestsKey() {
        install(WXAPIFactory.WECHAT_PACKAGE);
        SettingActivity_ settings = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        // The app's own invite path runs from the settings row to the invite screen's WeChat
        // entry, then to the share activity, which starts the WeChat request without a grid tap.
        settings.findViewById(com.jalvotra.miaodai.R.id.setting_invite_layout).performClick();
        ShareActivity_ invite = Robolectric.buildActivity(ShareActivity_.class, nextStarted()).setup().get();
        invite.findViewById(com.jalvotra.miaodai.R.id.llShareWeixin).performClick();
        Robolectric.buildActivity(ChooseShareActivity.class, nextStarted()).create();
        idle();
        Intent request = nextStarted();
        assertEquals(WXAPIFactory.ACTION_REQUEST, request.getAction());
        // The shared page address carries the app's package name.
        assertTrue(request.getStringExtra("_wxwebpageobject_webpageUrl").contains("pkgname=com.jalvotra.miaodai"));
        answerWeChat(new SendMessageToWX.Resp());
        idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void authorisesWithWeChatThroughItsEntryAndWithSinaThroughTheResult() {
        install(WXAPIFactory.WECHAT_PACKAGE, "com.sina.weibo");
        // A fresh WeixinShareData asks for a WeChat login, which AuthActivity turns into a
        // SendAuth request.
        ShareController.doAuth(host, new WeixinShareData(), recorder);
        Robolectric.buildActivity(AuthActivity.class, nextStarted()).create();
        Intent request = nextStarted();
        assertEquals(SendAuth.TYPE, request.getIntExtra("_wxapi_command_type", 0));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code";
        answerWeChat(resp);
        assertEquals("ok", recorder.result);
        // The code from WeChat's answer is stored as the data's token, and the static listener is
        // cleared once it has been called.
        assertEquals("wx-code", ((WeixinShareData) recorder.data).token);
        assertNull(AuthActivity.sAuthListener);

        recorder.result = null;
        SinaWeiboData sina = new SinaWeiboData();
        ShareController.doAuth(host, sina, recorder);
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, nextStarted()).create().get();
        // Sina authorisation starts the SSO activity for a result, carrying the Sina key that the
        // service supplies.
        Intent sso = shadowOf(auth).getNextStartedActivityForResult().intent;
        assertEquals("sina-app-key", sso.getStringExtra("appKey"));
        // An answer with token, uid and expiry activates the data, makes the uid its source
        // account and finishes AuthActivity.
        shadowOf(auth).receiveResult(sso, Activity.RESULT_OK,
                new Intent().putExtra("access_token", "t1").putExtra("uid", "42").putExtra("expires_in", "3600"));
        assertEquals("ok", recorder.result);
        assertTrue(sina.isActivated());
        assertEquals("42", sina.getSourceAccount());
        assertTrue(auth.isFinishing());
    }

    @Test
    public void readsEachPlatformsKeysFromTheAppOverAidl() throws Exception {
        // Each type paired with the key it should carry: 1 gets the Sina key, 2, 6 and 8 the QQ
        // key, and 12 and 13 the WeChat key.
        int[] types = {1, 2, 6, 8, 12, 13};
        String[] keys = {"sina-app-key", "qq-app-key", "qq-app-key", "qq-app-key", "wx-app-key", "wx-app-key"};
        final IWeiboData[] got = new IWeiboData[1];
        for (int i = 0; i < types.length; i++) {
            got[0] = null;
            WeiboCenter.getItemByType(host, types[i], new WeiboCenter.InitDataListener() {
                public void finish(IWeiboData weiboData) {
                    got[0] = weiboData;
                }
            });
            // Binding and the answer are posted, so the listener has run only after the looper
            // idles.
            idle();
            assertEquals(types[i], got[0].getType());
            assertEquals(keys[i], got[0].getAppKey());
        }

        // A type the app has no data for stops with a message and no answer.
        got[0] = null;
        WeiboCenter.getItemByType(host, 14, new WeiboCenter.InitDataListener() {
            public void finish(IWeiboData weiboData) {
                got[0] = weiboData;
            }
        });
        idle();
        assertNull(got[0]);
        assertEquals(app.getString(R.string.cs_error_type_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signsTheRepaymentWithTheMarkedFieldsInNameOrder() throws Exception {
        RepaymentInfo info = new RepaymentInfo();
        info.partner_id = "p1";
        info.card_name = "ICBC";
        info.card_tail = "1234";
        info.amount = "100";
        info.time_stamp = "1700000000";
        info.bank_alias = "icbc";
        // The expected input holds the fields sorted by name as name=value pairs, with key= and
        // SIGNKEY last. channel_id=8 comes from the class itself, since the test never sets it,
        // and partner_id is left out.
        String signed = "amount=100&bank_alias=icbc&card_name=ICBC&card_tail=1234&channel_id=8&time_stamp=1700000000"
                + "&key=" + RepaymentInfo.SIGNKEY;
        byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.getBytes("UTF-8"));
        // The MD5 of that text in UTF-8, written as 32 uppercase hex digits.
        assertEquals(String.format("%032X", new BigInteger(1, md5)), info.generateSign());
    }

    @Test
    public void reportsMissingAppsAndKeysAndRefusesOverlongPosts() {
        // Preset type from ShareHelper skips the grid; without WeChat the app's listener shows why.
        ShareData data = shareData();
        ShareHelper.shareToWeChat(host, data);
        ChooseShareActivity preset = Robolectric.buildActivity(ChooseShareActivity.class, nextStarted()).create().get();
        idle();
        // With no WeChat registered, the preset activity shows the not-installed message, finishes
        // and clears its static listener.
        assertEquals(app.getString(R.string.cs_weixinNotInstalledError), ShadowToast.getTextOfLatestToast());
        assertTrue(preset.isFinishing());
        assertNull(ChooseShareActivity.sShareListener);

        // WeChat's answer without an app key is not handled.
        recorder.result = null;
        // Empties the app's own manifest meta-data, where the WeChat key would be read from.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = new Bundle();
        ChooseShareActivity.sWeiboData = new WeixinShareData();
        ChooseShareActivity.sShareListener = recorder;
        answerWeChat(new SendMessageToWX.Resp());
        // The recorder stays null: without a key, the answer never reaches the listener.
        assertNull(recorder.result);

        // A post over 140 full-width characters is not sent.
        install("com.sina.weibo");
        ChooseShareActivity.sWeiboData = new SinaWeiboData();
        // 141 copies of a full-width character, one over the 140 limit; the URL is cleared so only
        // the text counts.
        data.setContent(new String(new char[141]).replace('\0', '字'));
        data.setUrl(null);
        WeiboShareOutGo compose = Robolectric.buildActivity(WeiboShareOutGo.class,
                new Intent().putExtra(ChooseShareActivity.SHARE_DATA, data)).setup().get();
        compose.findViewById(R.id.btnOk).performClick();
        assertEquals(app.getString(R.string.cs_weiboTextCountExceedLimitation), ShadowToast.getTextOfLatestToast());
        // Nothing was started, and the compose screen stays open.
        assertNull(nextStarted());
        assertFalse(compose.isFinishing());
    }
}
