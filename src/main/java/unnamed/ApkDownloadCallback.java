/*
 * Drives a notification progress bar from download progress. At the end it removes the
 * notification, then either hands the file to the service or shows the error and stops the
 * service.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Request;
import com.jalvotra.miaodai.app.service.DownloadApkService;

import java.io.File;

/**
 * <br/>类描述:新版本安装包的下载回调，在通知栏显示进度，下载完成后交给服务安装。
 */
public class ApkDownloadCallback extends FileDownloadCallback {

    final DownloadApkService service;

    public ApkDownloadCallback(DownloadApkService service, File file) {
        super(file);
        this.service = service;
    }

    @Override
    public void onProgress(Request request, long transferredSize, long totalSize) {
        if (totalSize > 0) {
            // The percentage is multiplied first in long arithmetic; e.g. 3,000 of 12,000 bytes
            // gives 25. A total of 0 or less skips the update instead of dividing by zero.
            DownloadApkService.getNotificationBuilder(service).setProgress(100, (int) (transferredSize * 100 / totalSize), false);
            DownloadApkService.getNotificationManager(service).notify(10001, DownloadApkService.getNotificationBuilder(service).build());
        }
    }

    @Override
    public void onComplete(boolean success, boolean downloaded, String errorMessage, File file) {
        // Notification 10001 is removed whether or not the download worked.
        DownloadApkService.getNotificationManager(service).cancel(10001);
        if (downloaded) {
            service.onDownloadComplete(file);
        } else {
            Toast.makeText(service, errorMessage, Toast.LENGTH_SHORT).show();
            // After a failure the toast is shown first, then the service is stopped.
            service.finishService();
        }
    }
}
