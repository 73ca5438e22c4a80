/*
 * Thin wrapper over the private fin_sdk_user_profile SharedPreferences: the getters pass the
 * caller's default through for a missing key, and writes go through edit(), whose editor the
 * caller must commit or apply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The finance SDK's user profile preferences (user_*, position md5, red dots). ServiceLocator2.reset
 * clears them all.
 */
public class UserProfilePrefs {

    private final SharedPreferences prefs;

    public UserProfilePrefs(Context context) {
        // Every instance opens the same file by name, so all instances share one store.
        prefs = context.getSharedPreferences("fin_sdk_user_profile", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    public SharedPreferences.Editor edit() {
        return prefs.edit();
    }
}
