/*
 * Moves onDownloadComplete onto the main thread. The override only posts an ApkInstallTask to a
 * Handler on the main looper, so the calling thread never starts the installer activity itself.
 */
package com.jalvotra.miaodai.app.service;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

import unnamed.ApkInstallTask;

public final class DownloadApkService_
    extends DownloadApkService
{

    private Handler handler = new Handler(Looper.getMainLooper());

    // Lets the posted task run the parent implementation on the main thread
    public static void callSuperOnDownloadComplete(DownloadApkService_ service, File file) {
        service.superOnDownloadComplete(file);
    }

    @Override
    public void onDownloadComplete(final File file) {
        handler.post(new ApkInstallTask(this , file));
    }

    private void superOnDownloadComplete(File file) {
        super.onDownloadComplete(file);
    }

}
