/*
 * Downloads photos by token and records each saved file in PhotoInfoManager. Each start intent is
 * packed with its startId into a message for a DownloadPicHandler built on the looper of the
 * thread that ran onCreate, so messages are processed one at a time in order. The tokens,
 * position, count and aid of the last handled intent are shared with the handler and callbacks
 * through the static accessors. A PhotoStateEvent is posted when downloading begins and again on
 * destroy.
 */
package com.jalvotra.miaodai.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;

import com.jalvotra.miaodai.vo.PhotoState;
import com.jalvotra.miaodai.vo.dbean.DBeanPhotoInfo;

import java.io.File;
import java.util.ArrayList;

import unnamed.TokenDownloadCallback;
import unnamed.PhotoDownloadCallback;
import unnamed.DownloadPicHandler;
import unnamed.AppContext;
import unnamed.PhotoInfoManager;
import unnamed.PhotoStateEvent;
import unnamed.FileUtil;
import unnamed.StringUtils;

public class DownloadPicService extends Service {
    /**
     * Volatile, so the write in onCreate is visible to any thread that later reads it through
     * getDownloadHandler.
     */
    private volatile DownloadPicHandler downloadHandler;
    private ArrayList<String> tokens = null;
    /**
     * This class never resets position or downloadedCount, so both keep counting across intents
     * for the life of the service.
     */
    private int position = 0;
    private int downloadedCount = 0;
    private String aid = null;

    // Accessors used by the handler and download callbacks
    public static int incrementDownloadedCount(DownloadPicService service) {
        // Post-increment returns the old value: 0 is returned and the field becomes 1.
        // incrementPosition works the same way.
        return service.downloadedCount++;
    }

    public static void callSavePhotoInfo(DownloadPicService service, int pos, String type, String token, String filePath, String name, boolean isThumbnail) {
        service.savePhotoInfo(pos, type, token, filePath, name, isThumbnail);
    }

    public static int getDownloadedCount(DownloadPicService service) {
        return service.downloadedCount;
    }

    public static int getPosition(DownloadPicService service) {
        return service.position;
    }

    public static ArrayList getTokens(DownloadPicService service) {
        return service.tokens;
    }

    public static DownloadPicHandler getDownloadHandler(DownloadPicService service) {
        return service.downloadHandler;
    }

    public static int incrementPosition(DownloadPicService service) {
        return service.position++;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        downloadHandler = new DownloadPicHandler(this, Looper.myLooper());
    }

    @Override
    public void onStart(Intent intent, int startId) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Message msg = downloadHandler.obtainMessage();
        msg.arg1 = startId;
        msg.obj = intent;
        downloadHandler.sendMessage(msg);
        // If the process is killed, the last intent is delivered again.
        return START_REDELIVER_INTENT;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void handleIntent(Intent intent) {
        if (intent != null) {
            tokens = intent.getStringArrayListExtra("tokens");
            boolean sortable = intent.getBooleanExtra("sortable", false);
            aid = intent.getStringExtra("aid");
            // A null or empty "tokens" list stops the service, and its onDestroy posts
            // DOWNLOAD_FINISH.
            if (tokens == null || tokens.size() == 0) {
                stopSelf();
            } else {
                AppContext.getEventBus().post(new PhotoStateEvent(PhotoState.DOWNLOADING));
                // Sortable starts at the current position. Otherwise photo info for the last token
                // is requested first, and TokenDownloadCallback keeps the intent to continue with.
                if (sortable) {
                    downloadPhoto(intent, position);
                } else {
                    AppContext.getRemoteClient().requestPhotoInfo(tokens.get(tokens.size() - 1), new TokenDownloadCallback(this, intent));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppContext.getEventBus().post(new PhotoStateEvent(PhotoState.DOWNLOAD_FINISH));
    }

    public void downloadPhoto(Intent intent, int pos) {
        if (intent != null) {
            String type = intent.getStringExtra("type");
            // Only the last token is used, whatever pos is: token "abc" gives abc.jpg and
            // abcthumbnails.jpg from FileUtil.getPhotoFile. Nothing is requested if the token or
            // the "type" extra is empty.
            String token = tokens.get(tokens.size() - 1);
            if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(type)) {
                File file = FileUtil.getPhotoFile(token + ".jpg");
                File file2 = FileUtil.getPhotoFile(token + "thumbnails.jpg");
                AppContext.getRemoteClient().downloadPhoto(token, 100, new PhotoDownloadCallback(this, file, file2, pos, type, token, intent));
            }
        }
    }

    /**
     * Saves one record per saved file, marked successful and tagged with the aid of the last
     * handled intent; isThumbnail tells full images and thumbnails apart.
     */
    private void savePhotoInfo(int pos, String type, String token, String filePath, String name, boolean isThumbnail) {
        DBeanPhotoInfo dBeanPhotoInfo = new DBeanPhotoInfo();
        dBeanPhotoInfo.setType(type);
        dBeanPhotoInfo.setPath(filePath);
        dBeanPhotoInfo.setToken(token);
        dBeanPhotoInfo.setStatus(PhotoState.SUCCESSS);
        dBeanPhotoInfo.setIsThumbnail(isThumbnail);
        dBeanPhotoInfo.setPosition(pos);
        dBeanPhotoInfo.setName(name);
        dBeanPhotoInfo.setAid(aid);
        PhotoInfoManager.getInstance().save(dBeanPhotoInfo);
    }
}
