/*
 * Null-tolerant collection helpers, plus file helpers that write byte arrays and map cache keys to
 * files in the app's internal files directory.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.List;

public final class StorageUtils
{
    private static final String TAG = StorageUtils.class.getSimpleName();

    private StorageUtils()
    {
    }

    public static <E> E getOrNull(List<E> list, int index)
    {
        Object obj = null;
        // A null list or an index outside 0..size-1 gives null, e.g. index 3 of a three-element
        // list.
        if (list != null && index >= 0 && index < list.size())
            obj = list.get(index);
        return (E) obj;
    }

    public static int size(Collection paramCollection)
    {
        int size = 0;
        // null counts as size 0 here and as empty in isEmpty.
        if (paramCollection != null)
            size = paramCollection.size();
        return size;
    }

    public static boolean isEmpty(Collection paramCollection)
    {
        boolean isEmpty = true;
        if (paramCollection != null)
        {
            if (!paramCollection.isEmpty())
                isEmpty = false;
        }
        else
        {
            isEmpty = true;
        }
        return isEmpty;
    }

    public static File getFilesDir2()
    {
        return AppContext.getContext().getFilesDir();
    }

    public static boolean writeBytes(byte[] b, File file)
    {
        boolean ret = true;
        // Null or zero-length data and a null file return false before any file is opened.
        if (b == null || b.length < 1 || file == null)
            ret = false;
        else
        {
            FileOutputStream outputStream = null;
            try
            {
                // Opens without append, replacing any existing file; an IOException from open,
                // write or flush closes the stream and returns false.
                outputStream = new FileOutputStream(file);
                outputStream.write(b);
                outputStream.flush();
                CloseUtils.close(outputStream);
            }
            catch (IOException e)
            {
                CloseUtils.close(outputStream);
                ret = false;
            }
        }
        return ret;
    }

    public static File cacheFile(String key)
    {
        File file = getFilesDir2();
        // The name is the key's MD5 hex, so the same key reaches the same file whatever characters
        // it holds.
        return new File(file, Md5Utils.md5(key));
    }
}
