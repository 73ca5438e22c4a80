/*
 * Uploads one captured photo per start intent. onStartCommand forwards to onStart, which queues
 * the intent and its startId on an UploadPicHandler built on the looper of the thread that ran
 * onCreate. handleIntent reads the file path, TakePicParameter and position and passes them to a
 * PhotoUploadTask. The task's PicUploadCallback gets this service and the position.
 * buildThumbnailPath turns a file path into its thumbnail path for the callback.
 */
package com.jalvotra.miaodai.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;

import com.jalvotra.miaodai.vo.TakePicParameter;

import java.io.File;

import unnamed.PicUploadCallback;
import unnamed.UploadPicHandler;
import unnamed.PhotoUploadTask;
import unnamed.StringUtils;

public class UploadPicService extends Service {
    private volatile UploadPicHandler uploadHandler;
    private final int limit = 1000;

    // Accessor used by the upload callback
    public static String getThumbnailPath(UploadPicService service, String filePath) {
        return service.buildThumbnailPath(filePath);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        uploadHandler = new UploadPicHandler(this, Looper.myLooper());
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Message msg = uploadHandler.obtainMessage();
        msg.arg1 = startId;
        msg.obj = intent;
        uploadHandler.sendMessage(msg);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onStart(intent, startId);
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void handleIntent(Intent intent) {
        if (intent != null) {
            // A missing "pos" extra becomes -1.
            uploadPhoto(intent.getStringExtra("file_path"), (TakePicParameter) intent.getSerializableExtra("takeparameter"), intent.getIntExtra("pos", -1));
        }
    }

    public void uploadPhoto(String filePath, TakePicParameter parameter, int pos) {
        // Nothing is uploaded when the path is empty or the parameter is missing, and the service
        // is not stopped here.
        if (!StringUtils.isEmpty(filePath) && parameter != null) {
            PhotoUploadTask photoUploadTask = new PhotoUploadTask(new File(filePath));
            photoUploadTask.setCallback(new PicUploadCallback(this, pos));
            photoUploadTask.upload(parameter, pos);
        }
    }

    /**
     * Keeps the directory and replaces the extension. "/sdcard/pic/a.png" splits into "",
     * "sdcard", "pic" and "a.png", and "a.png" splits into "a" and "png". The result is
     * "/sdcard/pic/athumbnails.jpg", with the leading empty part giving back the leading slash.
     */
    private String buildThumbnailPath(String filePath) {
        String tmpStr = null;
        if (!StringUtils.isEmpty(filePath)) {
            StringBuilder sBuilder = new StringBuilder();
            String[] tmpArray = filePath.split("/");
            String[] tmpArray2 = tmpArray[tmpArray.length - 1].split("\\.");
            if (tmpArray2.length == 2) {
                for (int i = 0; i < tmpArray.length - 1; i++) {
                    sBuilder.append(tmpArray[i]).append("/");
                }
                sBuilder.append(tmpArray2[0]).append("thumbnails").append(".jpg");
            }
            // A file name with no dot, or with more than one such as "a.b.jpg", leaves the builder
            // empty, so "" is returned; an empty or null path returns null.
            tmpStr = sBuilder.toString();
        }
        return tmpStr;
    }
}
