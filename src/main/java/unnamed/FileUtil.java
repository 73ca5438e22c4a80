/*
 * File and directory helpers: they pick cache, files and photo locations on external or internal
 * storage, read and write whole files as byte arrays, delete files and directory contents, and
 * check external storage state. Locations come from Environment and from the Context held by
 * AppContext. The cache helpers create their fixed subdirectory on demand and return null when
 * that fails. readFileBytes and writeBytesToFile open and close their own streams, while
 * readStreamBytes leaves closing to its caller.
 */
package unnamed;

import android.os.Environment;

import com.jalvotra.miaodai.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Helper method for files.
 * 
 * 添加一些File的操作
 */
public class FileUtil {

    /**
     * @return 如果成功，则返回一个代表着”外储”的File；
     * 否则，返回null
     */
    public static File getExternalCacheDir() {
        // Stays null when external storage is unavailable or the directory cannot be created.
        File retDir = null;
        if (ActivityUtils.isExternalStorageAvailable()) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            // The leading slash does not make the child path absolute; File resolves it under
            // externalStorageDirectory.
            File targetDir = new File(externalStorageDirectory, "/lanrovan/kuidai/cache");
            if (targetDir.exists()) {
                retDir = targetDir;
            } else {
                if (targetDir.mkdirs()) {// 如果create成功，那么返回targetDir
                    retDir = targetDir;
                }
            }
        }
        return retDir;
    }

    /**
     * 如果成功得到一个可以 read/write 的 Cache Dir, 就 return;
     * 如果得不到,就返回Null
     */
    public static File getCacheDirPreferExternal() {
        // Falls back to the internal files directory, so unlike getExternalCacheDir this method
        // fails only when mkdirs fails.
        File parentDir = ActivityUtils.isExternalStorageAvailable() ? Environment.getExternalStorageDirectory() : AppContext.getAppContext().getFilesDir();
        File finalDir = new File(parentDir, "/lanrovan/kuidai/cache");
        // mkdirs runs only when the path does not exist yet.
        if (finalDir.exists() || finalDir.mkdirs()) {
            return finalDir;
        } else {
            return null;
        }
    }

    /**
     * 新版本安装包的下载目录
     */
    public static File getApkDir() {
        return getCacheDirPreferExternal();
    }

    /**
     * 返回内部的CacheDir
     */
    public static File getInternalCacheDir() {
        return AppContext.getAppContext().getCacheDir();
    }

    public static File getFilesDirOrNull() {
        // Null when AppContext holds no Context yet.
        return AppContext.getContextOrNull() == null ? null : AppContext.getContextOrNull().getFilesDir();
    }

    public static File getPublicKeyFile() {
        // The key file sits in the files directory under a fixed .der name; the result is null
        // while there is no Context.
        return AppContext.getContextOrNull() == null ? null : new File(AppContext.getContextOrNull().getFilesDir(), "jalvotra.der");
    }

    /**
     * 获取指定目录有指定文件
     * 比如我的目的是 $getFilesDir/jalvotra.der, 只须FileUtil.getFileInFilesDir("jalvotra.der"), 就ok了
     */
    public static File getFileInFilesDir(String fileName) {
        // With a null files directory, File(null, name) becomes a path relative to the process
        // working directory.
        return new File(getFilesDirOrNull(), fileName);
    }

    /**
     * 写二进制数据到文件
     */
    public static boolean writeBytesToFile(byte[] bytes, File destFile) {
        boolean ret = false;
        // An empty array counts as failure: nothing is written and the file is not created.
        if (bytes == null || bytes.length < 1 || destFile == null) {
            return false;
        } else {
            FileOutputStream out = null;
            try {
                // FileOutputStream truncates an existing file before writing.
                out = new FileOutputStream(destFile);
                out.write(bytes, 0, bytes.length);
                out.flush();
                // Set only after both the write and the flush succeed; any IOException leaves
                // false.
                ret = true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                ActivityUtils.closeQuietly(out);
            }
            return ret;
        }
    }

    /**
     * 读取文件
     * 
     * @param file
     * @return bin file bytes's
     */
    public static byte[] readFileBytes(File file) {
        byte[] fileBytes = null;
        // Returns null for a null or missing file, and also when reading throws.
        if (file == null || !file.exists()) {
            return fileBytes;
        } else {
            FileInputStream in = null;
            try {
                in = new FileInputStream(file);
                fileBytes = FileUtil.readStreamBytes(in);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                ActivityUtils.closeQuietly(in);
            }
        }

        return fileBytes;
    }

    /**
     * 读取InputStream的字节
     */
    public static byte[] readStreamBytes(InputStream in) throws IOException {
        // Reads in 2048-byte chunks until read returns -1, e.g. a 5000-byte stream may arrive as
        // 2048, 2048 and 904 bytes. Only the count that read returns is copied each time.
        int step = 0;
        byte[] buffer = new byte[2048];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (true) {
            step = in.read(buffer);
            if (step == -1) break;

            out.write(buffer, 0, step);
        }

        // 不必关闭InputStream,留给调用函数去关

        return out.toByteArray();
    }

    /**
     * 目录递归清空，危险函数
     */
    public static boolean deleteRecursively(File dir) {
        // Empties a directory tree: files are deleted, but the directories themselves, dir
        // included, are kept. Deletion goes on past failures, and the result is false if any
        // delete failed. A null or missing dir gives true, and a plain file is simply deleted.
        boolean delDone = true;
        if (dir != null && dir.exists()) {
            if (dir.isFile()) {
                return deleteFile(dir);
            }

            // list() returns null for a directory it cannot read, in which case nothing is deleted
            // and true is returned.
            String[] tempList = dir.list();
            if (tempList != null) {
                for (int i = 0; i < tempList.length; i++) {
                    File temp = new File(dir, tempList[i]);
                    if (temp.isFile()) {
                        if (!deleteFile(temp)) {
                            delDone = false;
                        }
                    } else if (temp.isDirectory()) {
                        if (!deleteRecursively(temp)) {
                            delDone = false;
                        }
                    }
                }
            }
        }

        return delDone;
    }

    /**
     * 删除文件，若文件不存在也返回true。
     */
    public static boolean deleteFile(File file) {
        // A missing file already counts as deleted.
        if (file == null || !file.exists()) return true;
        return file.delete();
    }

    public static boolean deleteFileNamed(String filePath) {
        return deleteFile(new File(filePath));
    }

    /**
     * Computed once, when the class loads, from the external storage root; the dot-prefixed names
     * make the folders hidden.
     */
    private static final String photoDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lanrovan/.attachments/.photos";


    
    /**
     * 创建用于保存照片的file对象用于相机intent
     * 
     * @param photoName
     *            要保存的photo的file名称
     */
    public static File getPhotoFile(final String photoName) {
        return createFileInDir(photoDirPath, photoName);
    }
    
    public static String getPhotoDirPath() {
        return photoDirPath;
    }
    
   



    /**
     * @param filePath
     * @param fileName
     * @return null -- fileName is empty
     */
    public static File createFileInDir(final String filePath, final String fileName) {
        File result = null;
        // A null or empty name returns null and creates no directory.
        if (null != fileName && fileName.length() > 0) {
            File dirPath = new File(filePath);
            if (!dirPath.exists()) {
                // The File is returned whether or not mkdirs succeeds.
                dirPath.mkdirs();
            }
            result = new File(filePath, fileName);
        }

        return result;
    }

    /**
     * 外储状态检查
     */
    public static boolean checkExternalStorage() {
        boolean ret = false;
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED returns true; read-only media counts as unusable.
        if (!state.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
        	String[] errorConstArray = new String[] { 
        			Environment.MEDIA_SHARED, 
        			Environment.MEDIA_UNMOUNTED,
					Environment.MEDIA_UNMOUNTABLE, 
					Environment.MEDIA_BAD_REMOVAL,
					Environment.MEDIA_REMOVED, 
					Environment.MEDIA_NOFS,
					Environment.MEDIA_CHECKING,
					Environment.MEDIA_MOUNTED_READ_ONLY };
            // Parallel to errorConstArray: the state at index i shows the alert at index i, so
            // both arrays must keep the same order and length.
            int[] errorStringArray = new int[] { 
            		R.string.Alert_MEDIA_SHARED, 
            		R.string.Alert_MEDIA_UNMOUNTED,
					R.string.Alert_MEDIA_UNMOUNTABLE, 
					R.string.Alert_MEDIA_BAD_REMOVAL,
					R.string.Alert_MEDIA_REMOVED, 
					R.string.Alert_MEDIA_NOFS,
					R.string.Alert_MEDIA_CHECKING,
					R.string.Alert_MEDIA_MOUNTED_READ_ONLY  };
            for (int i = 0; i < errorConstArray.length; ++i) {
                String stateConst = errorConstArray[i];
                // An unlisted state returns false without showing any alert.
                if (state.equalsIgnoreCase(stateConst)) {
                    AppContext.showAlert(errorStringArray[i]);
                    break;
                }
            }
        } else {
            ret = true;
        }

        return ret;
    }
    
    /**
     * 判断文件是否存在
     * 
     * @param path
     * @return true: 存在
     */
    public static boolean fileExists(String path) {
        boolean exists = false;

        // A null or empty path gives false without touching the disk.
        if (!StringUtils.isEmpty(path)) {
            File file = new File(path);
            if (file != null && file.exists()) {
                exists = true;
            }
        }
        
        return exists;
    }
}
