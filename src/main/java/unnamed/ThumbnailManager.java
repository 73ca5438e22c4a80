/*
 * Maps source image paths to thumbnail paths, writes thumbnails as JPEG files and keeps the
 * thumbnail directory under a size cap. cacheSize holds a running byte total shared by
 * saveThumbnail and trimThumbnailCache. A value of -1 means not yet measured: the first trim
 * measures it, and later saves and deletions adjust it instead of rescanning.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class ThumbnailManager {

    public static final String attachmentsDir = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/ledgerapp/.attachments";

    public static final String thumbnailDir = attachmentsDir + "/.thumbnail";

    private static long cacheSize = -1;

    /**
     * Inserts .thumbnail before the file name: a\b/c.jpg becomes a/b/.thumbnail/c.jpg, and
     * /x/y.jpg becomes /x/.thumbnail/y.jpg. A path made only of slashes gives an empty string.
     */
    public static String toThumbnailPath(String sourcePath) {
        if (sourcePath == null) {
            return null;
        }
        String[] strings = sourcePath.replaceAll("\\\\", "/").split("/");
        String thumbnailPath = "";
        if (strings.length < 1) {
            return thumbnailPath;
        }

        String thumbnailName = "";

        for (String s : strings) {
            if (!s.equals(strings[strings.length - 1])) {
                thumbnailPath += s;
                thumbnailPath += "/";
            } else {
                thumbnailName = s;
            }
        }
        thumbnailPath += ".thumbnail/";
        thumbnailPath += thumbnailName;

        return thumbnailPath;
    }

    /**
     * path is the full target file, and only thumbnailDir is created beforehand. An existing file
     * at path is replaced; if it cannot be deleted, the method returns false.
     */
    public static boolean saveThumbnail(String path, Bitmap bitmap) {
        if (path == null || bitmap == null
                || !StorageUtils2.ensureDirectory(thumbnailDir)) {
            return false;
        }

        File bmpFile = new File(path);
        if (bmpFile.exists() && !bmpFile.delete()) {
            return false;
        }

        // Trimming runs before the write, so the new file does not count toward the limit.
        trimThumbnailCache();
        boolean success = false;
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(bmpFile);
            // Quality 80 is on the 0 to 100 JPEG scale. success is set once compress and flush
            // finish without an IOException.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            fileOutputStream.flush();
            success = true;

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Adds the written file's length only when the running total is already positive.
            if (cacheSize > 0) {
                cacheSize += bmpFile.length();
            }
        }

        return success;

    }

    // Deletes the older half of the cached files once the cache grows beyond 64 MB
    private static void trimThumbnailCache() {
        File dirFile = new File(thumbnailDir);

        if (cacheSize < 0) {
            cacheSize = BitmapLoader.getDirectorySize(dirFile);
        }

        if (cacheSize > 67108864) {

            File[] files = dirFile.listFiles();
            if (files != null && files.length > 0) {
                Arrays.sort(files, new FileModifiedComparator());
                // Only the first half in oldest-first order is removed, rounding down, so 9 files
                // lose 4. The total drops only by the files actually deleted.
                for (int i = 0; i < files.length / 2; i++) {
                    if (files[i].exists()) {
                        long length = files[i].length();
                        if (files[i].delete()) {
                            cacheSize -= length;
                        }
                    }
                }
            }
        }
    }
}
