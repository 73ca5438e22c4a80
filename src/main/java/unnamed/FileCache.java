/*
 * Persists objects as MessagePack files in a "usable" folder under the app's external cache, or
 * the internal cache as a fallback, with each file named by the MD5 hex of its key. saveObject and
 * loadObject register the class with the shared MessagePack before writing or reading, and every
 * failure is swallowed into false or null. The banner helpers use this with one fixed key, and
 * mergeBanners combines a cached banner list with a fresh one.
 */
package unnamed;

import android.text.TextUtils;

import com.lanrovan.android.messagecentersdk.model.DaoBannerInfo;
import com.lanrovan.android.messagecentersdk.model.DaoBannerResult;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.msgpack.MessagePack;

/**
 * 文件缓存工具类
 */
public class FileCache {

    /**
     * 清除缓存
     */
    public static boolean removeCache(String key) {
        // Any throwable is swallowed, so callers only ever see false for a failed or impossible
        // delete.
        boolean success = false;
        try {
            File dir = FileCache.getCacheDir2();
            File file = new File(dir, md5(key));
            success = file.delete();
        } catch (Throwable e) {

        }
        return success;
    }

    public static <E> E loadObject(Class<E> clazz, String fileKey) {
        E object = null;
        if (clazz != null && !TextUtils.isEmpty(fileKey)) {
            FileInputStream in = null;
            try {
                MessagePack msgPack = ServiceLocator.getMsgPack();
                // Registering the class lets MessagePack build a template for it before reading,
                // and the key is hashed exactly as in saveObject, so the same key finds the same
                // file.
                msgPack.register(clazz);
                File cacheFile = new File(getCacheDir2(), md5(fileKey));
                in = new FileInputStream(cacheFile);
                // A missing file, unreadable data or a type mismatch all end as a null result.
                object = msgPack.read(in, clazz);
            } catch (Throwable e) {
                object = null;
            } finally {
                closeQuietly(in);
            }
        }
        return object;
    }

    public static boolean saveObject(Object object, String fileKey) {
        boolean success = false;
        if (object != null && !TextUtils.isEmpty(fileKey)) {
            try {
                MessagePack msgPack = ServiceLocator.getMsgPack();
                msgPack.register(object.getClass());
                // An object that serializes to zero bytes is not written, because writeBytes
                // refuses empty arrays.
                byte[] bytes = msgPack.write(object);
                File cacheFile = new File(getCacheDir2(), md5(fileKey));
                success = writeBytes(bytes, cacheFile);
            } catch (Throwable e) {

            }
        }
        return success;
    }

    public static void saveBanners(DaoBannerResult result) {
        saveObject(result, "DaoBannerResult");
    }
    public static void clearBanners() {
        removeCache("DaoBannerResult");
    }
    /**
     * 合并缓存和最新为清空的 banners
     */
    public static DaoBannerResult mergeBanners(DaoBannerResult banners, DaoBannerResult remote) {
        // Whichever side is empty yields the other unchanged, which is null when both are absent.
        if (banners == null || CommonUtils.isEmpty(banners.banners))
            return remote;
        if(remote == null || CommonUtils.isEmpty(remote.banners))
            return banners;

        // Indexes the remote banners by id, then appends each cached banner whose id is not among
        // them; remote's own list is changed in place and returned. Example: remote ids 1,2 and
        // cached ids 2,3 give remote ids 1,2,3.
        Map<Object, DaoBannerInfo> cacheBanners = new HashMap<Object, DaoBannerInfo>();
        for (DaoBannerInfo info : remote.banners)
            cacheBanners.put(info.id, info);

        List<DaoBannerInfo> newBanners = remote.banners;
        for (DaoBannerInfo info : banners.banners) {
            DaoBannerInfo bb = cacheBanners.get(info.id);
            if (bb == null)
                newBanners.add(info);
        }
        return remote;
    }

    public static File getCacheDir2() {
        // External cache is preferred; when it is missing or unreadable the internal cache is
        // used, and null is returned if the subfolder cannot be created.
        File cacheDir = ServiceLocator.getContext().getExternalCacheDir();
        if (cacheDir == null || !cacheDir.canRead())
            cacheDir = ServiceLocator.getContext().getCacheDir();

        File file = new File(cacheDir, "/usable");
        if (file.exists() || file.mkdirs())
            return file;
        return null;
    }

    private static String md5(String string) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // Key bytes use the platform default charset. Each digest byte becomes two hex digits;
            // masking with 0xf keeps sign-extended negative bytes to one digit each, e.g. byte -1
            // gives "ff", for a 32-character name.
            md5.update(string.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : md5.digest()) {
                sb.append(Integer.toHexString((b >> 4) & 0xf));
                sb.append(Integer.toHexString(b & 0xf));
            }
            string = sb.toString().toLowerCase();
        } catch (NoSuchAlgorithmException e) {

        }
        // If MD5 is unavailable, the raw key itself becomes the file name.
        return string;
    }


    public static boolean writeBytes(byte[] bytes, File file) {
        // Null or empty data and a null file are refused with false; an IOException also gives
        // false, and the stream is closed on every path.
        if (null == bytes || bytes.length < 1 || file == null)
            return false;

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(bytes);
            out.flush();
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(out);
        }
        return true;
    }

    /**
     * Close errors are printed, not rethrown, so cleanup never replaces the caller's result.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null)
                closeable.close();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }
}
