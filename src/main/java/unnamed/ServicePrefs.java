/*
 * Lazily opens the private "servicewindow" SharedPreferences and writes each value synchronously.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class ServicePrefs {
	private static SharedPreferences prefs;
	
	/**
	 * Synchronized so only one instance is fetched, and AppContext3.init must have set the context
	 * first.
	 */
	private static synchronized SharedPreferences getPrefs(){
		if(prefs == null){
			prefs = AppContext3.getContext().getSharedPreferences("servicewindow", Context.MODE_PRIVATE);
		}
		return prefs;
	}
	
	public static void putString(String key, String value){
		// commit blocks until the value is written, unlike apply.
		getPrefs().edit().putString(key, value).commit();
	}
	
	public static void putLong(final String key, final long value) {
		getPrefs().edit().putLong(key, value).commit();
	}

	public static long getLong(final String key, final long defaultVal) {
		return getPrefs().getLong(key, defaultVal);
	}
}
