/*
 * A Runnable that passes its service and file to DownloadApkService_.callSuperOnDownloadComplete
 * when run, so that step can be queued on another thread.
 */
package unnamed;

import com.jalvotra.miaodai.app.service.DownloadApkService_;

import java.io.File;

/**
 * <br/>类描述:在主线程打开下载好的安装包
 */
public class ApkInstallTask implements Runnable {

    final DownloadApkService_ service;
    final File file;

    public ApkInstallTask(DownloadApkService_ service, File file) {
        this.service = service;
        this.file = file;
    }

    @Override
    public void run() {
        DownloadApkService_.callSuperOnDownloadComplete(service, file);
    }
}
