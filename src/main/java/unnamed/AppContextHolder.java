/*
 * Keeps the application context in a static field. init must run before getContext, which asserts
 * that init has stored a context.
 */
package unnamed;

import android.content.Context;

public class AppContextHolder
{
    private static Context appContext;
    public static void init(Context context)
    {
        // Stores the application context derived from the given context, not the context itself.
        appContext = context.getApplicationContext();
    }

    public static Context getContext()
    {
        Assertions.check(appContext != null, "com.lanrovan.lib.extension.app.AppContextStatic must be init!");
        return appContext;
    }
}
