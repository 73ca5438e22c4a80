/*
 * Maps each key straight to a file name under fin_sdk_cache in the app's private files folder, so
 * a key must be a valid file name. readBytes and writeBytes move raw bytes, and readObject decodes
 * them with one shared MessagePack. FinanceSdk.getAppContext must be set before reading or
 * writing, since only remove checks for it. I/O errors come back as null or false.
 */
package unnamed;

import org.msgpack.MessagePack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The finance SDK's msgpack cache: one file per key under the app's files folder.
 */
public class CacheStore {

    /**
     * Exposed so that callers encode with the same instance readObject decodes with.
     */
    private static final MessagePack msgPack = new MessagePack();

    public static MessagePack getMsgPack() {
        return msgPack;
    }

    private static File file(String key) {
        File dir = new File(FinanceSdk.getAppContext().getFilesDir(), "fin_sdk_cache");
        // Called on every access; it does nothing when the folder already exists.
        dir.mkdirs();
        return new File(dir, key);
    }

    public static boolean remove(String key) {
        // The null check runs first, so without a context file() is never reached. A missing file
        // also gives false.
        return FinanceSdk.getAppContext() != null && file(key).delete();
    }

    public static byte[] readBytes(String key) {
        File f = file(key);
        if (!f.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(f);
            // The buffer is sized once from the file length.
            byte[] data = new byte[(int) f.length()];
            int n = 0;
            // read may return fewer bytes than asked for, so the loop runs until the buffer is
            // full or the stream ends.
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) {
                    // If the file got shorter after sizing, the rest of the array stays zero.
                    break;
                }
                n += r;
            }
            return data;
        } catch (IOException e) {
            return null;
        } finally {
            IoUtils.close(in);
        }
    }

    public static boolean writeBytes(byte[] data, String key) {
        OutputStream out = null;
        try {
            // Opening the stream empties an existing file, so the whole value is replaced.
            out = new FileOutputStream(file(key));
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            IoUtils.close(out);
        }
    }

    /** The object stored under the key, or null when there is none or it can't be read. */
    public static <T> T readObject(Class<T> cls, String key) {
        byte[] data = readBytes(key);
        // An empty file is treated the same as a missing key.
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return msgPack.read(data, cls);
        } catch (IOException e) {
            // Bytes that don't decode as cls give null instead of an exception.
            return null;
        }
    }
}
