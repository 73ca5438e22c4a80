/*
 * Keeps the application Context and the bridge config in static fields that the rest of the code
 * reads. init must run first, because requests, prefs and the static blocks of the item caches all
 * reach the context through getContext. The config given to init is also saved to the "swbridge"
 * file, so getConfig can restore it when the static field is empty.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.lanrovan.lib.volleytools.VolleyTools;

/**
 * 应用全局环境
 */
public class AppContext3 {
	private static Context context;
	private static BridgeConfig config;
	
	public static final String ATTACHMENTS_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/examplecorp/.attachments";

	public static synchronized void init(Context context, BridgeConfig config) {
		BitmapCache3.init(context);
		VolleyTools.init(context);
		// Storing the application context means the field never keeps an Activity that was passed
		// in.
		AppContext3.context = context.getApplicationContext();
		// A null config keeps the earlier config and leaves the saved file untouched.
		if(config != null){
			AppContext3.config = config;
			ObjectFileStore.writeObject(getContext().getFilesDir().getAbsolutePath() +"/swbridge", AppContext3.config);
		}
	}
	
	public static BridgeConfig getConfig(){
		if(config == null){
			try {
				// A failed read is only logged, so config stays null and the caller gets null.
				config = ObjectFileStore.readObject(getContext().getFilesDir().getAbsolutePath() +"/swbridge", BridgeConfig.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return config;
	}
	
	public static Context getContext(){
		return context;
	}
	
	public static void showToast(final String msg) {
		// Null or empty messages are dropped without showing anything.
		if (!TextUtils.isEmpty(msg)) {
			Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
		}
	}
	
	public static void showToastRes(int resId) {
		showToast(context.getString(resId));
	}
	
}
