/*
 * Starts the push SDK with the app context on API level 8 and above. Any Throwable it raises is
 * printed and swallowed.
 */
package unnamed;

import android.os.Build;

import com.igexin.sdk.PushManager;

public class PushInitializer {

    public static void init() {

        if (Build.VERSION.SDK_INT >= 8) {
            try{
                PushManager.getInstance().initialize(AppContext.getContext());
            }catch(Throwable e){
                e.printStackTrace();
            }

        }
    }
}
