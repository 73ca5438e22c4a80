/*
 * Implements the forum's BbsService from the app's session, version, device and channel facts. It
 * opens the app's login screen and takes the links the forum hands over. Where the session or the
 * platform lookup has nothing, its getters return an empty string rather than null.
 */
package com.jalvotra.miaodai.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.soltabex.share.ShareController;

import unnamed.AppContext;
import unnamed.AppInfo2;
import unnamed.AppUtil;
import unnamed.BbsService;
import unnamed.LoginLauncher;
import unnamed.LoginSessionCallback;
import unnamed.ShareHelper;
import unnamed.ShareResultListener;

/**
 * What the app gives the forum of itself (installed in JalvotraApplication.onCreate): the signed-in user, device
 * facts, its login screen and its link routes.
 */
public class ForumHost implements BbsService {

    private final Context context;

    public ForumHost(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public String getUid() {
        // When logged out the uid is "", not the string form of whatever getUid holds.
        return AppContext.getSession().isLoggedIn() ? String.valueOf(AppContext.getSession().getUid()) : "";
    }

    @Override
    public String getAccessToken() {
        String token = AppContext.getSession().isLoggedIn() ? AppContext.getSession().getUserToken() : null;
        return token == null ? "" : token;
    }

    @Override
    public String getUserName() {
        // Unlike getUid and getAccessToken, this reads the name without checking login; only null
        // becomes "".
        String name = AppContext.getSession().getUsername();
        return name == null ? "" : name;
    }

    @Override
    public String getAppVersion() {
        return AppUtil.getVersionName();
    }

    @Override
    public String getMd() {
        return AppContext.getMachineCode();
    }

    @Override
    public String getPlatform() {
        try {
            return String.valueOf(AppInfo2.getPlatform(context));
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public String getMc() {
        return AppContext.getMarketChannel();
    }

    @Override
    public boolean isEnabled() {
        // Always true; nothing on this side switches the forum off.
        return true;
    }

    /** The app's login screen. */
    @Override
    public void login(Activity activity) {
        LoginLauncher.launch(activity, new LoginSessionCallback(activity), "", true, true, false);
    }

    /**
     * A link the forum leaves to the app: a share link opens the share grid with the link's url, title, picture and
     * description; any other (stock pages, ...) is true when a screen declared for it took it.
     */
    @Override
    public boolean handleUri(Activity activity, String uri) {
        // The host is compared ignoring case, so share and SHARE hosts both open the share dialog,
        // whose data ShareHelper builds from the whole Uri.
        if ("share".equalsIgnoreCase(Uri.parse(uri).getHost())) {
            ShareController.openShareDialog(activity, ShareHelper.createShareDataFromUri(activity, Uri.parse(uri)), null, new ShareResultListener());
            return true;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Checked first because startActivity throws ActivityNotFoundException when nothing
        // resolves; false then tells the forum the link was not taken.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }
}
