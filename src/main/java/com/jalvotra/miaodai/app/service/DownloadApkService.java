/*
 * Downloads an APK in the background and then opens the system installer for it. A start intent
 * must carry "downloadUrl" and "downloadVersion". Setting 55 is true from a valid start until
 * onDestroy. The service shows a progress notification and starts a download whose
 * ApkDownloadCallback gets the service and the target file, and reaches the notification through
 * the static accessors.
 */
package com.jalvotra.miaodai.app.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.android.volley.Request;
import com.jalvotra.miaodai.R;

import java.io.File;

import org.androidannotations.annotations.EService;
import org.androidannotations.annotations.UiThread;

import unnamed.ApkDownloadCallback;
import unnamed.AppContext;
import unnamed.FileUtil;
import unnamed.StringUtils;

@EService
public class DownloadApkService extends Service {
    /**
     * Holds the current request so that a new start can cancel it and only one download is in
     * flight.
     */
    private Request downloadRequest = null;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;

    // Accessors used by the download callback
    public static NotificationManager getNotificationManager(DownloadApkService service) {
        return service.notificationManager;
    }

    public static NotificationCompat.Builder getNotificationBuilder(DownloadApkService service) {
        return service.notificationBuilder;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!handleIntent(intent)) {
            stopSelf();
        }
        // The service is not restarted if killed, so an interrupted download is not resumed.
        return START_NOT_STICKY;
    }

    /**
     * Returns false, which stops the service, for a null intent or when either extra is empty.
     * Setting 55 is changed only for a valid request.
     */
    private boolean handleIntent(Intent intent) {
        if (intent == null
                || StringUtils.isEmpty(intent.getStringExtra("downloadUrl"))
                || StringUtils.isEmpty(intent.getStringExtra("downloadVersion"))) {
            return false;
        }
        AppContext.getInstance().getSettings().setBoolean(55, true);
        startDownload(intent.getStringExtra("downloadUrl"), intent.getStringExtra("downloadVersion"));
        return true;
    }

    void startDownload(String url, String version) {
        if (downloadRequest != null) {
            downloadRequest.cancel();
        }
        showProgressNotification();
        // A fixed prefix, then the version and ".apk": version "2.3" gives a name ending in
        // "_2.3.apk", placed in FileUtil.getApkDir().
        String fileName = "\u79d2\u8d37_" + version + ".apk";
        downloadRequest = AppContext.getRemoteClient().downloadFile(url, new ApkDownloadCallback(DownloadApkService.this, new File(FileUtil.getApkDir(), fileName)));
    }

    void showProgressNotification() {
        // Rebuilt for each download, starting at 0 of 100. It reuses notification id 10001, so a
        // restarted download replaces the earlier notification instead of adding one.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(DownloadApkService.this)
                .setContentTitle(getString(R.string.download_apk_ing))
                .setSmallIcon(R.drawable.logo);
        notificationBuilder.setProgress(100, 0, false);
        notificationManager.notify(10001, notificationBuilder.build());
    }

    @UiThread
    public void onDownloadComplete(File file) {
        Intent intent = new Intent();
        // Needed because the activity is started from a service, which has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
        // Stopping leads to onDestroy, which clears setting 55.
        finishService();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        AppContext.getInstance().getSettings().setBoolean(55, false);
    }

    public void finishService() {
        stopSelf();
    }
}
