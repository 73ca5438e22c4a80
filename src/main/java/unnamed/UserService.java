/*
 * Login state, app facts, getMc, getMd, access token and user id as the host reports them; the
 * interface holds no logic.
 */
package unnamed;

/**
 * The user and device facts the finance SDK asks of its host app; the app hands its own at start
 * through FinanceSdk.init.
 */
public interface UserService {

    boolean isLoggedIn();

    String getAppVersion();

    String getPlatform();

    String getMc();

    String getMd();

    String getAppName();

    String getAccessToken();

    String getUserId();
}
