/*
 * Static wrapper over the private "bbs_sdk" preferences. Until init has run, writes are dropped
 * and reads return the default.
 */
package unnamed;

import android.content.Context;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

public final class PrefsHelper2 {

	private static SharedPreferences prefs;

	/** Opens the forum's own preferences; the forum calls it when the app sets it up (AppConfig2.init). */
	public static void init(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences("bbs_sdk", Context.MODE_PRIVATE);
	}
	
	public static void putString(String key,String value) {
		if(TextUtils.isEmpty(key)){
			return;
		}
		// Empty values are not stored, so this method cannot blank out an existing key.
		if(TextUtils.isEmpty(value)){
			return;
		}
		if (null == prefs) {
			return;
		}
		
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		applyEditor(editor);
	}
	
	private static void applyEditor(SharedPreferences.Editor editor) {
		// The asynchronous apply exists from API level 9; older systems fall back to the
		// synchronous commit.
		if (Build.VERSION.SDK_INT < 9) {
			editor.commit();
		} else {
			editor.apply();
		}
	}
	
	public static String getString(String key,String defaultReturnValue) {
		String ret = defaultReturnValue;
		// In test mode every read wipes all stored values and returns null, whatever default was
		// passed.
		if(AppConfig2.isTestMode()){
			clearAll();
			ret = null;
		}else{
			if(TextUtils.isEmpty(key)){
				return ret;
			}
			if (null == prefs) {
				return ret;
			}
			ret = prefs.getString(key, defaultReturnValue);
		}
		
		return ret;
	}
	
	public static void clearAll() {
		if(null == prefs){
			return;
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.clear();
		applyEditor(editor);
	}
}
