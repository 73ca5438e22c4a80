/*
 * Implemented by the host app and passed to BbsSdk.install, which places it behind a
 * DelegatingBbsService. Forum code reaches it through BbsSdk.getService().
 */
package unnamed;

import android.app.Activity;

/**
 * What the forum needs from the app that embeds it: the signed-in user, the app's identity, its login and its
 * link handling. The app installs one at start (AppConfig2.init).
 */
public interface BbsService {
    String getUid();

    String getAccessToken();

    String getUserName();

    String getAppVersion();

    String getMd();

    String getPlatform();

    String getMc();

    boolean isEnabled();

    void login(Activity activity);

    boolean handleUri(Activity activity, String uri);
}
