/*
 * File helpers for the application cache directory, deletion and copying. They report failure as
 * false, and a missing file counts as success when deleting.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class FileUtils {

    public static File getCacheDir3(Context context) {
        return getAppCacheDir(context);
    }

    /**
     * 获得应用程序的缓存文件根目录
     */
    public static File getAppCacheDir(Context context) {
        // Goes through the application context, so the same directory comes back whichever context
        // is passed.
        return context.getApplicationContext().getCacheDir();
    }

    /**
     * 删除文件，或删除目录中的全部内容（目录本身保留）
     */
    public static boolean deleteRecursively(File file) {
        // Starts true, so null or missing input counts as success; a failed child turns it false,
        // but the walk continues over the rest.
        boolean success = true;
        if (file != null && file.exists()) {
            if (file.isFile()) {
                success = deleteFile(file);
            } else {
                String[] children = file.list();
                // list returns null on an I/O error, and that case is treated as nothing to
                // delete.
                if (children != null) {
                    for (int i = 0; i < children.length; i++) {
                        File child = new File(file, children[i]);
                        if (child.isFile()) {
                            if (!deleteFile(child)) {
                                success = false;
                            }
                        } else if (child.isDirectory()) {
                            if (!deleteRecursively(child)) {
                                success = false;
                            }
                        }
                    }
                }
            }
        }
        return success;
    }

    public static boolean deleteFile(File file){
        return file == null || !file.exists() ? true : file.delete();
    }

    /** Copies a file; false when it can't be read or written. */
    public static boolean copyFile(String from, String to) {
        try {
            // Replaces an existing target; a missing source or an unwritable target makes the copy
            // return false.
            java.nio.file.Files.copy(new File(from).toPath(), new File(to).toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
