package unnamed;

import java.io.File;

/**
 * Narrows the download outcome to onResult with a path: the absolute path when the file was
 * downloaded and is non-null, otherwise null. Nothing is reported when success is true.
 */
public abstract class FilePathCallback extends FileDownloadCallback {

    public FilePathCallback(File file) {
        super(file);
    }

    public abstract void onResult(boolean success, String filePath, String errorMessage);

    @Override
    public void onComplete(boolean success, boolean downloaded, String errorMessage, File file) {
        if(!success) {
            if (downloaded && file != null)
                onResult(downloaded, file.getAbsolutePath(), errorMessage);
            else
                onResult(downloaded, null, errorMessage);
        }
    }
}
