/*
 * Quietly closes a Closeable: any exception, including the NullPointerException from a null
 * argument, is caught and dropped.
 */
package unnamed;

import java.io.Closeable;

public final class CloseUtils
{
    private static final String TAG = CloseUtils.class.getSimpleName();

    private CloseUtils()
    {
    }

    public static void close(Closeable cls)
    {
        try
        {
            cls.close();
            return;
        }
        catch (Exception localException)
        {
        }
    }
}
