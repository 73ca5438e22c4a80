package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own int-keyed values (local password, guide and download flags, counters), kept in one
 * preferences file; a key is stored under its decimal text.
 */
public class DataStore {

    private final SharedPreferences prefs;

    public DataStore(Context context) {
        prefs = context.getSharedPreferences("kuaidai_store", Context.MODE_PRIVATE);
    }

    public String getString(int key, String defValue) {
        return prefs.getString(String.valueOf(key), defValue);
    }

    public void put(int key, String value) {
        prefs.edit().putString(String.valueOf(key), value).commit();
    }

    public boolean getBoolean(int key, boolean defValue) {
        return prefs.getBoolean(String.valueOf(key), defValue);
    }

    public void putBoolean(int key, boolean value) {
        prefs.edit().putBoolean(String.valueOf(key), value).commit();
    }

    public int getInt(int key, int defValue) {
        return prefs.getInt(String.valueOf(key), defValue);
    }

    public void putInt(int key, int value) {
        prefs.edit().putInt(String.valueOf(key), value).commit();
    }

    public void remove(int key) {
        prefs.edit().remove(String.valueOf(key)).commit();
    }

    public void clearAll() {
        prefs.edit().clear().commit();
    }
}
