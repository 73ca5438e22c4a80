/*
 * Stores and reads string values in one private SharedPreferences file used by both methods, so a
 * key written by putString2 is visible to getString2.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Method;

public final class PrefsHelper
{
    private static Method applyMethod;

    static
    {
        try
        {
            applyMethod = SharedPreferences.Editor.class.getMethod("apply");
        }
        catch (NoSuchMethodException localNoSuchMethodException)
        {
            applyMethod = null;
        }
    }

    public static void putString2(Context context, String key, String value)
    {
        // Mode 0 is MODE_PRIVATE; apply updates memory at once and writes to disk in the
        // background without reporting failure.
        SharedPreferences preferences = context.getSharedPreferences("lr_lanrovan_preferences", 0);
        preferences.edit().putString(key, value).apply();
    }

    public static String getString2(Context context, String key, String defValue)
    {
        SharedPreferences preferences = context.getSharedPreferences("lr_lanrovan_preferences", 0);
        return preferences.getString(key, defValue);
    }
}
