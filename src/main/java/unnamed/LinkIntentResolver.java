/*
 * Turns a link into an Intent: http or https links outside a fixed set of forum hosts open in
 * WebActivity with the url and an action-bar flag, and every other link is handed to the
 * AccountBridge to build its own Intent. resolveIntent must run first, since getIntent returns
 * null until it has set one.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lanrovan.android.messagecentersdk.WebActivity;

public class LinkIntentResolver {
    private final Activity activity;
    private final String url;
    private Intent intent;

    public LinkIntentResolver(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public static boolean isHttpScheme(String scheme) {
        return "http".equals(scheme) ||
                "https".equals(scheme);
    }

    public static boolean isPopup(Uri uri) {
        // Only the exact value "1" counts. An absent parameter, or an opaque link such as mailto:,
        // gives false.
        String value = uri.isHierarchical() ? uri.getQueryParameter("popup") : null;
        return CommonUtils.isSameText("1", value);
    }

    public boolean resolveIntent() {
        Uri uri = null;
        try {
            // Uri.parse throws NullPointerException for a null url; that is caught, leaving the
            // result false and no Intent.
            uri = Uri.parse(this.url);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        boolean resolved = false;
        if (uri != null) {
            if (!isForumHost(uri) && isHttpScheme(uri.getScheme())) {
                intent = new Intent(activity, WebActivity.class);
                intent.putExtra("openUrl", url);

                // lanrovanClientNav=1 时显示标题栏
                if (isClientNav(uri))
                    intent.putExtra("hasActionBar", true);
                else
                    intent.putExtra("hasActionBar", false);

                resolved = true;
            } else {
                AccountBridge config = ServiceLocator.getConfig();
                // Counted as resolved whatever Intent the bridge returns.
                intent = config.buildIntent(activity, url);
                resolved = true;
            }
        }

        return resolved;
    }

    public static boolean isForumHost(Uri uri) {
        // Host comparison ignores case; a null Uri, or one with no host, is not a forum host.
        return uri != null &&
                ("bbs.forumcloud.example".equalsIgnoreCase(uri.getHost()) ||
                "bbs.forum.example".equalsIgnoreCase(uri.getHost()) ||
                "bbs.forum-inc.example".equalsIgnoreCase(uri.getHost()));
    }

    /**
     * 链接参数 lanrovanClientNav 是否为 1
     */
    private boolean isClientNav(Uri uri) {
        String nav = uri.getQueryParameter("lanrovanClientNav");
        return CommonUtils.isSameText("1", nav);
    }

    public Intent getIntent() {
        return intent;
    }
}
