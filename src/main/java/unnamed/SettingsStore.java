/*
 * A thin rename layer over DataStore. setBoolean writes with putBoolean and isFeatureEnabled reads
 * with getBoolean, both keyed by int.
 */
package unnamed;

import android.content.Context;

/**
 * The settings as the screens call them: the same int-keyed store as DataStore, with the names the
 * download service and the update check use.
 */
public class SettingsStore extends DataStore {

    public SettingsStore(Context context) {
        super(context);
    }

    public void setBoolean(int key, boolean value) {
        putBoolean(key, value);
    }

    public boolean isFeatureEnabled(int key, boolean defValue) {
        return getBoolean(key, defValue);
    }
}
