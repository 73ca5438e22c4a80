/*
 * Static holder of the login SDK's environment. init keeps the application context, the host
 * callback and the base address (through ApiConfig), and initialises VolleyTools. The getters and
 * toasts read these fields and need init first.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.lanrovan.android.loginregistersdk.ILoginRegisterCallback;
import com.lanrovan.lib.wacvolley.VolleyTools;

/**
 * The login SDK's global environment: the application context, the host's callback and the
 * account server address, handed in by the app at start through {@link #init}.
 */
public final class AppContext2 {
    private static Context context;
    private static ILoginRegisterCallback callback;

    private AppContext2() {
    }

    public static synchronized void init(Context ctx, ILoginRegisterCallback hostCallback, String baseUrl) {
        // The application context is kept, so an Activity passed in is not held for the life of
        // the process.
        context = ctx.getApplicationContext();
        callback = hostCallback;
        ApiConfig.setBaseUrl(baseUrl);
        VolleyTools.init(context);
    }

    public static Context getContext() {
        return context;
    }

    public static ILoginRegisterCallback getCallback() {
        return callback;
    }

    /**
     * Returns the callback, the same as getCallback.
     */
    public static ILoginRegisterCallback getInstance() {
        return callback;
    }

    public static void showToast(int resId) {
        // Before init the context is null and this throws.
        showToastText(context.getString(resId));
    }

    public static void showToastText(String text) {
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
