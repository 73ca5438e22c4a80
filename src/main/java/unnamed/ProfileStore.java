/*
 * Key-value store over ActiveAndroid DaoProfile rows that keeps every value as a string and reads
 * longs back by parsing.
 */
package unnamed;

import com.activeandroid.query.Select;
import com.lanrovan.android.messagecentersdk.model.DaoProfile;

public class ProfileStore {

    public void putLong(int key, long value) {
        putString(key, String.valueOf(value));
    }

    public long getLong(int key, long defaultValue) {
        long value = defaultValue;
        String strValue = getString(key);
        if (strValue != null) {
            try {
                // Unparsable stored text falls back to the default, as does a missing row.
                value = Long.valueOf(strValue);
            } catch (NumberFormatException e) {
                // do nothing
            }
        }
        return value;
    }

    public String getString(int key) {
        // Queries by integer key; executeSingle returns the first match, or null when there is
        // none.
        DaoProfile profile = (DaoProfile) new Select()
                .from(DaoProfile.class)
                .where("key = " + key)
                .executeSingle();

        return profile == null ? null : profile.value;
    }

    public void putString(int key, String value) {
        DaoProfile profile = new Select()
                .from(DaoProfile.class)
                .where("key = " + key)
                .executeSingle();
        // Updates the existing row for the key if there is one and otherwise inserts a new one, so
        // repeated puts reuse the same row.
        profile = profile == null ? new DaoProfile() : profile;
        profile.key = key;
        profile.value = value;
        profile.save();
    }

}
