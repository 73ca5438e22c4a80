/*
 * Answers the fund SDK's data bridge from UserProfilePrefs. Each value is read again on every
 * call, so later changes to the stored values are seen.
 */
package unnamed;

import android.app.Activity;

import com.shumi.sdk.ShumiSdkDataBridge;

/**
 * Hands the fund-trading SDK the user's fund account token that start-up stored (user_shumi_*).
 */
public class ShumiBridge implements ShumiSdkDataBridge {

    private final UserProfilePrefs prefs;

    public ShumiBridge(Activity activity) {
        prefs = new UserProfilePrefs(activity);
    }

    @Override
    public String getAccessToken() {
        return prefs.getString("user_shumi_token", null);
    }

    @Override
    public String getAccessTokenSecret() {
        // The secret is the value stored as "user_shumi_refresh_token". Each getter passes null as
        // its default.
        return prefs.getString("user_shumi_refresh_token", null);
    }

    @Override
    public String getSourceAccount() {
        return prefs.getString("user_shumi_source_account", null);
    }
}
