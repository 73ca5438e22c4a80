/*
 * Persists objects as MessagePack bytes in files named by the MD5 of a key and reads them back.
 * Both methods share one MessagePack instance and register the class before each write or read, so
 * saving and loading with the same key and class round-trips an object.
 */
package unnamed;

import android.text.TextUtils;

import java.io.FileInputStream;

import org.msgpack.MessagePack;

public final class ObjectStorage
{
    private static final String TAG = ObjectStorage.class.getSimpleName();
    private static final MessagePack messagePack;

    static
    {
        messagePack = new MessagePack();
    }

    private ObjectStorage()
    {
    }

    public static boolean save(Object obj, String key)
    {
        boolean ret = false;
        // Null objects and empty keys are refused; any failure is logged and reported as false.
        if (obj != null && !TextUtils.isEmpty(key))
        {
            try
            {
                messagePack.register(obj.getClass());
                byte[] data = messagePack.write(obj);
                ret = StorageUtils.writeBytes(data, StorageUtils.cacheFile(key));
            }
            catch (Throwable e)
            {
                DebugLog.errorWithCause(TAG, "", e);
                ret = false;
            }
        }
        return ret;
    }

    public static <E> E load(Class<E> cls, String cacheKey)
    {
        E ret = null;
        // Returns null for a null class, an empty key, a missing file or data that cannot be read
        // as cls.
        if (cls != null && !TextUtils.isEmpty(cacheKey))
        {
            FileInputStream fInput = null;
            try
            {
                messagePack.register(cls);
                fInput = new FileInputStream(StorageUtils.cacheFile(cacheKey));
                ret = messagePack.read(fInput, cls);
            }
            catch (Throwable e)
            {
                DebugLog.errorWithCause(TAG, "", e);
            }
            finally
            {
                // fInput is still null if opening failed, which CloseUtils.close tolerates.
                CloseUtils.close(fInput);
            }
        }
        return ret;
    }
}
