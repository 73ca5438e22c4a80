/*
 * A thread that deletes the plain files in the forum photo folder. The path is resolved in the
 * constructor on the caller's thread, and run() does the deletes, so start() keeps the file work
 * off the caller's thread.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/** Clears the forum's photo folder (taken and copied pictures) once the compose screen is closed. */
public class BackgroundTask extends Thread {
    private final String photoDir;

    public BackgroundTask(Context context) {
        photoDir = BbsNavigator.getPhotoDir(context.getApplicationContext());
    }

    @Override
    public void run() {
        // listFiles gives null when the folder is missing or is not a directory; then nothing is
        // done.
        File[] files = photoDir == null ? null : new File(photoDir).listFiles();
        if (files != null) {
            for (File file : files) {
                // Subfolders are skipped, and a failed delete is ignored.
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }
}
