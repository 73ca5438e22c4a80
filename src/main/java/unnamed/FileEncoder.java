package unnamed;

import android.util.Base64;

import java.io.File;

/**
 * A file's bytes as base64 text.
 */
public final class FileEncoder {

    private FileEncoder() {
    }

    /** Null when the file can't be read. */
    public static String encode(String path) {
        byte[] bytes = FileUtil.readFileBytes(new File(path));
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
